/*
 * Binds a dynamic content item to a clickable header card with a title and an icon, and forwards
 * card clicks to the view model. Setters for the content (bit 0x1), the expanded flag (0x2) and
 * the view model (0x4) store the value and request a rebind; 0x8 stands for a full refresh.
 * executeBindings refreshes only the views whose inputs changed. The click listener is created
 * once in the constructor and attached only on a full refresh, and when it fires, onClick reads
 * the current fields rather than values captured at bind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;

import listeners.ClickListenerCallbackWithView;

public class DynamicContentHeaderBinding extends DynamicContentBinding4 implements ClickListenerCallbackWithView.ClickHandlerWithView {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // The header layout has no expression, so it is found by its id and placed in slot 3.
      sViewsWithIds.put(R.id.cl_registration_header, 3);
  }
  // listeners
  private final View.OnClickListener mCallback3;

  private long mDirtyFlags = -1L;

  public DynamicContentHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
      // Four slots: the card at 0, the title at 1, the icon at 2 and the header at 3.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DynamicContentHeaderBinding(final DataBindingComponent bindingComponent, final View root,
    final Object[] bindings) {
      super(bindingComponent, root, 0
          , (ConstraintLayout) bindings[3]
          , (CardView) bindings[0]
          , (ImageView) bindings[2]
          , (TextView) bindings[1]
      );
      this.cardView.setTag(null);
      this.iconView.setTag(null);
      this.titleView.setTag(null);
      setRootTag(root);
      // The number 1 comes back as the index argument of onClick, which does not read it.
      this.mCallback3 = new ClickListenerCallbackWithView(this, 1);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x8 hits every mask in executeBindings (0x8, 0x9 and 0xa), so a full refresh rewrites
          // the title, the icon visibility and the click listener.
          mDirtyFlags = 0x8L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable)  {
      boolean variableSet = true;
      // Id 19 takes a Boolean; null is accepted and later unboxes to false.
      if (23 == variableId) {
          setContent((DynamicContent) variable);
      }
      else if (19 == variableId) {
          setVisible((Boolean) variable);
      }
      else if (58 == variableId) {
          setViewModel((DynamicContentViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void setVisible(final Boolean Visible) {
      // The value is stored in mIsExpanded, which controls both the icon visibility and whether
      // clicks are forwarded.
      this.mIsExpanded = Visible;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(19);
      super.requestRebind();
  }
  public void setContent(final DynamicContent Content) {
      this.mContent = Content;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(23);
      super.requestRebind();
  }
  public void setViewModel(final DynamicContentViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(58);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      DynamicContent content = mContent;
      String contentTitle = null;
      Boolean isExpanded = mIsExpanded;
      // 0x9 means the content changed or a full refresh; with null content the title stays null
      // and the text is cleared.
      if ((dirtyFlags & 0x9L) != 0) {
          if (content != null) {
              // read content.title
              contentTitle = content.getTitle();
          }
      }
      int isExpandedIntIsExpandedJavaLangObjectNull3 = 0;
      if ((dirtyFlags & 0xaL) != 0) {
          // A null flag unboxes to false, so the icon is hidden.
          boolean isExpandedSafeUnbox = ViewDataBinding.safeUnbox(isExpanded);
          if((dirtyFlags & 0xaL) != 0) {
              if(isExpandedSafeUnbox) {
                      dirtyFlags |= 0x20L;
              }
              else {
                      dirtyFlags |= 0x10L;
              }
          }
          // icon is gone unless expanded
          if (!isExpandedSafeUnbox) {
              // 8 is View.GONE; otherwise the value stays 0, which is View.VISIBLE.
              isExpandedIntIsExpandedJavaLangObjectNull3 = 8;
          }
      }
      if ((dirtyFlags & 0x8L) != 0) {
          // The listener object never changes, so it is attached on a full refresh only and not on
          // every variable change.
          this.cardView.setOnClickListener(mCallback3);
      }
      if ((dirtyFlags & 0xaL) != 0) {
          this.iconView.setVisibility(isExpandedIntIsExpandedJavaLangObjectNull3);
      }
      if ((dirtyFlags & 0x9L) != 0) {
          TextViewBindingAdapter.setText(this.titleView, contentTitle);
      }
  }
  // callback impls
  @Override
  public final void onClick(final int index, final View callbackArg_0) {
      // The fields are read at click time, so a click reflects the latest setters even if no
      // rebind has run yet.
      DynamicContent content = mContent;
      Boolean isExpanded = mIsExpanded;
      DynamicContentViewModel viewModel = mViewModel;
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      // A null isExpanded unboxes to false, so clicking before setVisible has been called does
      // nothing.
      if ((ViewDataBinding.safeUnbox(isExpanded)) && (viewModelJavaLangObjectNull)) {
          // The content may be null here and is passed to selectIndexOf unchanged.
          viewModel.selectIndexOf(content);
      }
  }
}
