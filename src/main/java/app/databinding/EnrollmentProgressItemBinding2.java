/*
 * Binds one enrollment progress item to a row with a tinted icon and a title. The mapper supplies
 * a color resource for the item, which is resolved to a color through the root view's context and
 * applied as the icon tint; the title comes straight from the item. Bit 0x1 marks the mapper, 0x2
 * the item and 0x4 a full refresh. The setters set bits and request a rebind, and executeBindings
 * clears the bits and refreshes the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.enrollment.progress.EnrollmentStatusMapper;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgressItem;

public class EnrollmentProgressItemBinding2 extends EnrollmentProgressItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Every view here carries a binding expression, so none needs to be found by id.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public EnrollmentProgressItemBinding2(final DataBindingComponent bindingComponent, final View root) {
      // Three slots: the root layout at 0, the icon at 1 and the title at 2.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EnrollmentProgressItemBinding2(final DataBindingComponent bindingComponent, final View root,
    final Object[] bindings) {
      super(bindingComponent, root, 0
          , (ImageView) bindings[1]
          , (TextView) bindings[2]
      );
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.iconView.setTag(null);
      this.titleView.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x4 is in both masks used by executeBindings, so a full refresh updates both the tint
          // and the title.
          mDirtyFlags = 0x4L;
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
      // Id 58 goes to the mapper setter and id 9 to the item setter; any other id is rejected with
      // false.
      if (58 == variableId) {
          setItemViewModel((EnrollmentStatusMapper) variable);
      }
      else if (9 == variableId) {
          setItem((EnrollmentProgressItem) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setItem(final EnrollmentProgressItem Item) {
      this.mItem = Item;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
  }
  @Override
  public void setItemViewModel(final EnrollmentStatusMapper ItemViewModel) {
      this.mItemViewModel = ItemViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
      String title = null;
      EnrollmentStatusMapper currentViewModel = mItemViewModel;
      EnrollmentProgressItem item = mItem;
      int currentViewModelJavaLangObjectNullBItemColor = 0;
      if ((dirtyFlags & 0x7L) != 0) {
          // currentViewModel != null ? currentViewModel.getStatusColor(item) : 0
          if (currentViewModel != null) {
              // The result is a color resource id, which getColor resolves below; the item passed
              // in may be null.
              currentViewModelJavaLangObjectNullBItemColor = currentViewModel.getStatusColor(item);
          }
          currentViewModelJavaLangObjectNullBItemColor = ContextCompat.getColor(getRoot().getContext(), currentViewModelJavaLangObjectNullBItemColor);
          // The title is read only when the item changed or on a full refresh, so a change of
          // mapper alone leaves the title as it is.
          if ((dirtyFlags & 0x6L) != 0 && item != null) {
              title = item.getTitle();
          }
      }

      if ((dirtyFlags & 0x7L) != 0) {
          // The tint is reapplied on any change, because it depends on both the mapper and the
          // item.
          BindingAdapters.setImageTint(this.iconView, currentViewModelJavaLangObjectNullBItemColor);
      }
      if ((dirtyFlags & 0x6L) != 0) {
          // A null item writes null and clears the title.
          TextViewBindingAdapter.setText(this.titleView, title);
      }
  }
}
