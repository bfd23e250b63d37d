/*
 * Binds a full-screen overlay layout: a button, an icon and two text views are filled from a
 * FullscreenOverlayState, and a button click hands the state's action to a
 * FullscreenOverlayViewModel. Each setter stores its variable, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views the changed bits feed. The view model feeds no view and is read only when the
 * button is clicked, so setting it alone leaves every view as it is. The constructor ends with
 * invalidateAll, so the first pass binds texts, icon, colours and the click listener together.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel;
import listeners.ClickListenerCallbackWithView;
import overlay.FullscreenOverlayState;

public class FullscreenOverlayBinding9
  extends FullscreenOverlayBinding8
  implements ClickListenerCallbackWithView.ClickHandlerWithView
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // One bit per variable that changed since the last binding pass
  private long mDirtyFlags = -1L;
  private final RelativeLayout mRoot;
  /**
   * One listener for the button, built with this binding as its handler and id 1; onClick ignores
   * that id.
   */
  private final View.OnClickListener mCallback;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  public FullscreenOverlayBinding9(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Five views are mapped from the inflated layout; there are no includes and no id-only views,
    // so both static tables are null.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 4 marks a full pass. executeBindings tests it inside the 0x5 mask for the state-driven
      // views, and on its own for attaching the click listener.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Nothing is observed, so only the setters and invalidateAll ever mark this binding dirty.
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Variable id 23 is the overlay state and 58 the view model; any other id returns false and
    // nothing is stored.
    if (23 == paramInt) {
      setOverlayState((FullscreenOverlayState)paramObject);
    } else if (58 == paramInt) {
      setViewModel((FullscreenOverlayViewModel)paramObject);
    } else {
      return false;
    }
    return true;
  }
  
  public void setOverlayState(FullscreenOverlayState paramFullscreenOverlayState)
  {
    overlayContent = paramFullscreenOverlayState;
    synchronized (this)
    {
      // Bit 1 makes the next pass read every value of the state again.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  
  public void setViewModel(FullscreenOverlayViewModel paramFullscreenOverlayViewModel)
  {
    viewModel = paramFullscreenOverlayViewModel;
    synchronized (this)
    {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  
  @Override
  public final void onClick(int paramInt, View paramView)
  {
    FullscreenOverlayState localFullscreenOverlayState = overlayContent;
    FullscreenOverlayViewModel localFullscreenOverlayViewModel = viewModel;
    if ((localFullscreenOverlayViewModel != null) && (localFullscreenOverlayState != null)) {
      // A click does nothing until both a view model and a state are set. The action is read from
      // the state current at click time, so a later setOverlayState changes what the button
      // dispatches.
      localFullscreenOverlayViewModel.dispatch(localFullscreenOverlayState.getAction());
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = mDirtyFlags;
      // Taking and clearing the flags inside the lock means a setter that runs during this pass
      // sets fresh bits for the next pass instead of being lost.
      mDirtyFlags = 0L;
    }
    FullscreenOverlayState localFullscreenOverlayState = overlayContent;
    boolean hasSubtitle = false;
    long stateFlags = l1 & 0x5;
    boolean hasButton;
    boolean hasTitle;
    boolean hasIcon;
    int buttonRes;
    int iconRes;
    int subtitleRes;
    int titleRes;
    int textColor;
    if (stateFlags != 0L)
    {
      // A null state counts as all-zero resources and a zero colour, which clears every text and
      // the icon below.
      if (localFullscreenOverlayState != null)
      {
        buttonRes = localFullscreenOverlayState.getButtonTextRes();
        textColor = localFullscreenOverlayState.getTextColor();
        titleRes = localFullscreenOverlayState.getTitleRes();
        iconRes = localFullscreenOverlayState.getIconRes();
        subtitleRes = localFullscreenOverlayState.getSubtitleRes();
      }
      else
      {
        subtitleRes = 0;
        buttonRes = 0;
        textColor = 0;
        titleRes = 0;
        iconRes = 0;
      }
      // The button needs a positive resource id, while title, icon and subtitle only need a
      // nonzero one.
      if (buttonRes > 0) {
        hasButton = true;
      } else {
        hasButton = false;
      }
      if (titleRes != 0) {
        hasTitle = true;
      } else {
        hasTitle = false;
      }
      if (iconRes != 0) {
        hasIcon = true;
      } else {
        hasIcon = false;
      }
      if (subtitleRes != 0) {
        hasSubtitle = true;
      }
      // The bits set here (0x10 title, 0x40 icon, 0x100 subtitle, 0x400 button) decide which
      // resources are looked up below; the other bit of each pair marks the empty case.
      if (stateFlags != 0L)
      {
        if (hasButton) {
          l1 |= 0x400L;
        } else {
          l1 |= 0x200L;
        }
      }
      if ((l1 & 0x5) != 0L)
      {
        if (hasTitle) {
          l1 |= 0x10L;
        } else {
          l1 |= 0x8L;
        }
      }
      if ((l1 & 0x5) != 0L)
      {
        if (hasIcon) {
          l1 |= 0x40L;
        } else {
          l1 |= 0x20L;
        }
      }
      if ((l1 & 0x5) != 0L)
      {
        if (hasSubtitle) {
          l1 |= 0x100L;
        } else {
          l1 |= 0x80L;
        }
      }
    }
    else
    {
      titleRes = 0;
      buttonRes = 0;
      hasSubtitle = false;
      subtitleRes = 0;
      iconRes = 0;
      hasButton = false;
      hasTitle = false;
      hasIcon = false;
      textColor = 0;
    }
    // Only resources marked present are resolved, so a zero id never reaches getString or
    // getDrawable. Example: titleRes 0 leaves bit 0x10 clear, titleText stays null, and the title
    // view is cleared.
    String titleText = (l1 & 0x10) != 0L ? getRoot().getContext().getString(titleRes) : null;
    String subtitleText = (l1 & 0x100) != 0L ? getRoot().getContext().getString(subtitleRes) : null;
    Drawable iconDrawable = (l1 & 0x40) != 0L ? ContextCompat.getDrawable(getRoot().getContext(), iconRes) : null;
    String buttonText = (l1 & 0x400) != 0L ? getRoot().getContext().getString(buttonRes) : null;
    long bindFlags = l1 & 0x5;
    String shownButtonText;
    if (bindFlags != 0L)
    {
      if (!hasTitle) {
        titleText = null;
      }
      if (!hasIcon) {
        iconDrawable = null;
      }
      if (!hasSubtitle) {
        subtitleText = null;
      }
      shownButtonText = hasButton ? buttonText : null;
    }
    else
    {
      shownButtonText = null;
      titleText = null;
      subtitleText = null;
      iconDrawable = null;
    }
    if (bindFlags != 0L)
    {
      TextViewBindingAdapter.setText(button, shownButtonText);
      ImageViewBindingAdapter.setImageDrawable(icon, iconDrawable);
      TextViewBindingAdapter.setText(title, titleText);
      // Title and subtitle share the state's text colour. With a null state it is 0, a fully
      // transparent colour int.
      title.setTextColor(textColor);
      TextViewBindingAdapter.setText(subtitle, subtitleText);
      subtitle.setTextColor(textColor);
    }
    // The listener is attached only on a full pass, which the constructor starts once.
    if ((l1 & 0x4) != 0L) {
      button.setOnClickListener(mCallback);
    }
  }
  
  private FullscreenOverlayBinding9(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (Button)paramArrayOfObject[4], (ImageView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    // The tags have already been used by mapBindings to find these views, so they are cleared
    // here.
    button.setTag(null);
    icon.setTag(null);
    mRoot = ((RelativeLayout)paramArrayOfObject[0]);
    mRoot.setTag(null);
    title.setTag(null);
    subtitle.setTag(null);
    setRootTag(paramView);
    mCallback = new ClickListenerCallbackWithView(this, 1);
    invalidateAll();
  }
}
