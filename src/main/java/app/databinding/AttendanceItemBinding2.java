/*
 * Binds one attendance entry to a row with an icon and two text lines. setInfo and setViewModel
 * store their value, set a dirty bit and request a rebind, and executeBindings later reads and
 * clears the bits to decide which views to refresh. The icon tint depends only on the entry's
 * type, while both texts and the title visibility come from the view model queried with that
 * entry. Bit 0x1 marks the entry, 0x2 the view model and 0x4 a full refresh, so mask 0x7 means any
 * change and 0x5 means the entry changed or a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceViewModel;
import com.velsazo.mijnstucommapp.models.attendance.AttendanceInfo;

public class AttendanceItemBinding2 extends AttendanceItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // The container has no binding expression, so it is found by its id and placed in slot 4 of
      // the bindings array; slots 0 to 3 hold the tagged views.
      sViewsWithIds.put(R.id.rl_horizontal_container_absence, 4);
  }
  // views
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces the value with the full-refresh bit.
   */
  private long mDirtyFlags = -1L;

  public AttendanceItemBinding2(final DataBindingComponent bindingComponent, final View root) {
      // 5 is the number of view slots, indices 0 to 4, that mapBindings fills from the inflated
      // tree.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AttendanceItemBinding2(final DataBindingComponent bindingComponent, final View root,
    final Object[] bindings) {
      super(bindingComponent, root, 0
          , (ImageView) bindings[1]
          , (TextView) bindings[3]
          , (TextView) bindings[2]
          , (RelativeLayout) bindings[4]
      );
      this.rootLayout = (LinearLayout) bindings[0];
      // The binding tags are cleared once the views are mapped, and setRootTag then records this
      // binding on the root view.
      this.rootLayout.setTag(null);
      this.iconView.setTag(null);
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      setRootTag(root);
      // Marks everything dirty so the first executeBindings fills every view, even if no variable
      // is ever set.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Assigning instead of OR-ing is enough because every mask tested in executeBindings
          // includes 0x4.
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
      // Any other id returns false so the caller knows the variable was not accepted; a value of
      // the wrong type fails the cast with ClassCastException.
      if (23 == variableId) {
          setInfo((AttendanceInfo) variable);
      }
      else if (58 == variableId) {
          setViewModel((AttendanceViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void setInfo(final AttendanceInfo Info) {
      this.mInfo = Info;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Listeners hear about the new value now, but the views are only refreshed on the rebind
      // pass that requestRebind schedules.
      notifyPropertyChanged(23);
      super.requestRebind();
  }
  public void setViewModel(final AttendanceViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
          // Copying and zeroing the flags under the lock means a setter called during this pass
          // sets fresh bits for the next pass, and they are not lost.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      AttendanceInfo info = mInfo;
      AttendanceViewModel viewModel = mViewModel;
      String viewModelGetAttendanceDetailText = null;
      int iconViewTint = 0;
      String viewModelGetAttendanceDescriptionInfo;
      boolean viewModelHasDetailTextInfo;
      if ((dirtyFlags & 0x7L) != 0) {
          if ((dirtyFlags & 0x5L) != 0) {
              // currentViewModel.info.type > 1 ? result_red : result_orange
              int infoType = ViewDataBinding.safeUnbox(info != null ? info.getType() : null);
              boolean infoTypeIsGreaterThan1 = infoType > 1;
              if ((dirtyFlags & 0x5L) != 0) {
                  if (infoTypeIsGreaterThan1) {
                      dirtyFlags |= 0x10L;
                  }
                  else {
                      dirtyFlags |= 0x8L;
                  }
              }
              iconViewTint = ViewDataBinding.getColorFromResource(iconView, infoTypeIsGreaterThan1 ? R.color.result_red : R.color.result_orange);
          } else {
              // When only the view model changed, no tint is computed, and the tint write below is
              // skipped because it is guarded by 0x5.
              iconViewTint = 0;
          }
          if (viewModel != null) {
              // All three view model calls receive the same entry, which may be null.
              viewModelGetAttendanceDescriptionInfo = viewModel.getAttendanceDescription(info);
              viewModelGetAttendanceDetailText = viewModel.getAttendanceDetailText(info);
              viewModelHasDetailTextInfo = viewModel.hasDetailText(info);
          } else {
              viewModelGetAttendanceDescriptionInfo = null;
              viewModelHasDetailTextInfo = false;
          }
      } else {
          viewModelGetAttendanceDescriptionInfo = null;
          viewModelHasDetailTextInfo = false;
      }
      if ((dirtyFlags & 0x5L) != 0) {
          // The tint is rewritten only when the entry changed or on a full refresh.
          BindingAdapters.setImageTint(this.iconView, iconViewTint);
      }
      if ((dirtyFlags & 0x7L) != 0) {
          // Both texts and the title visibility are rewritten on any change, because they depend
          // on the entry and the view model together.
          TextViewBindingAdapter.setText(this.titleView, viewModelGetAttendanceDetailText);
          BindingAdapters.setVisible(this.titleView, viewModelHasDetailTextInfo);
          TextViewBindingAdapter.setText(this.subtitleView, viewModelGetAttendanceDescriptionInfo);
      }
  }
}
