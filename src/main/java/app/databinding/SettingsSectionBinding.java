/*
 * Binds one settings section card from a ConfigModule and a SettingsViewModel. The card hides when
 * the config is empty, and the view model turns the config into a title, an icon and an icon tint.
 * Setting a variable sets its bit (config 1, view model 2) and requests a rebind, while
 * invalidateAll sets 4 for a full pass. executeBindings takes and clears the bits under the lock
 * and updates only the views those bits feed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingAdapters;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import com.velsazo.mijnstucommapp.models.config.ConfigModule;

public class SettingsSectionBinding
  extends SettingsSectionCardBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // One bit per variable that changed since the last binding pass
  private long mDirtyFlags = -1L;
  
  static
  {
    sIncludes = null;
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // These two views take no binding expressions but are still looked up, at indices 4 and 5 of
    // the mapped array.
    localSparseIntArray.put(R.id.ll_card_container_section, 4);
    sViewsWithIds.put(R.id.rv_settings_section_card, 5);
  }
  
  public SettingsSectionBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, sIncludes, sViewsWithIds));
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
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable values are watched, so only the setters and invalidateAll mark this binding
    // dirty.
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Variable id 23 is the config and 58 the view model; any other id returns false.
    if (23 == paramInt) {
      setConfig((ConfigModule)paramObject);
    } else if (58 == paramInt) {
      setViewModel((SettingsViewModel)paramObject);
    } else {
      return false;
    }
    return true;
  }
  
  @Override
  public void setConfig(ConfigModule paramConfigModule)
  {
    config = paramConfigModule;
    synchronized (this)
    {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  
  @Override
  public void setViewModel(SettingsViewModel paramSettingsViewModel)
  {
    viewModel = paramSettingsViewModel;
    synchronized (this)
    {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long l2;
    synchronized (this)
    {
      l2 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ConfigModule localConfigModule = config;
    SettingsViewModel localSettingsViewModel = viewModel;
    int accentColor = 0;
    int visibility;
    int titleRes;
    int iconRes;
    boolean hasTitle;
    if ((l2 & 0x7) != 0L)
    {
      long configFlags = l2 & 0x5;
      // The card's visibility depends on the config alone: an empty config gives GONE (8), and
      // anything else, null included, gives VISIBLE (0).
      if (configFlags != 0L)
      {
        boolean empty;
        if (localConfigModule != null) {
          empty = localConfigModule.isEmpty();
        } else {
          empty = false;
        }
        if (configFlags != 0L) {
          l2 |= empty ? 16L : 8L;
        }
        if (empty) {
          visibility = 8;
        } else {
          visibility = 0;
        }
      }
      else
      {
        visibility = 0;
      }
      // Title and icon need the view model and are recomputed when either variable changes; the
      // config passed in may be null. Example: with no view model, titleRes and iconRes are 0 and
      // hasTitle is false, so the container is hidden and the title shows R.string.empty.
      if (localSettingsViewModel != null)
      {
        titleRes = localSettingsViewModel.getItemStringResId(localConfigModule);
        iconRes = localSettingsViewModel.getItemIconResId(localConfigModule);
      }
      else
      {
        iconRes = 0;
        titleRes = 0;
      }
      if (titleRes != 0) {
        hasTitle = true;
      } else {
        hasTitle = false;
      }
      if ((l2 & 0x7) != 0L)
      {
        if (hasTitle) {
          l2 |= 0x40L;
        } else {
          l2 |= 0x20L;
        }
      }
      // The tint depends only on the view model, so a change of the config alone (bit 1) leaves it
      // as it is.
      if (((l2 & 0x6) != 0L) && (localSettingsViewModel != null)) {
        accentColor = localSettingsViewModel.getIconColor();
      }
    }
    else
    {
      hasTitle = false;
      iconRes = 0;
      visibility = 0;
      titleRes = 0;
    }
    // The string is looked up only when bit 0x40 marks a nonzero titleRes, so getString never
    // receives 0.
    String title = (l2 & 0x40) != 0L ? getRoot().getContext().getString(titleRes) : null;
    long textFlags = l2 & 0x7;
    String text = textFlags != 0L ? (hasTitle ? title : this.title.getResources().getString(R.string.empty)) : null;
    if ((l2 & 0x5) != 0L) {
      cardView.setVisibility(visibility);
    }
    if (textFlags != 0L)
    {
      BindingAdapters.setImageRes(icon, iconRes);
      BindingAdapters.setVisible(container, hasTitle);
      TextViewBindingAdapter.setText(this.title, text);
    }
    if ((l2 & 0x6) != 0L) {
      BindingAdapters.setImageTint(icon, accentColor);
    }
  }
  
  private SettingsSectionBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (CardView)paramArrayOfObject[0], (ImageView)paramArrayOfObject[2], (LinearLayout)paramArrayOfObject[4], (LinearLayout)paramArrayOfObject[1], (RecyclerView)paramArrayOfObject[5], (TextView)paramArrayOfObject[3]);
    cardView.setTag(null);
    icon.setTag(null);
    container.setTag(null);
    this.title.setTag(null);
    setRootTag(paramView);
    // The first pass binds visibility, text, icon and tint together.
    invalidateAll();
  }
}
