/*
 * Abstract data-binding base for one enrollment progress row. The static inflate methods inflate
 * the row layout into a concrete subclass. The caller then feeds that subclass an item and an
 * EnrollmentStatusMapper through the abstract setters, and the getters return whatever those
 * fields currently hold.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

public abstract class EnrollmentProgressItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.TextView titleView;

  protected com.velsazo.mijnstucommapp.models.registration.EnrollmentProgressItem mItem;
  protected app.enrollment.progress.EnrollmentStatusMapper mItemViewModel;

  /**
   * Both getters return null until the matching field has been assigned.
   */
  public com.velsazo.mijnstucommapp.models.registration.EnrollmentProgressItem getItem() { return mItem; }
  public app.enrollment.progress.EnrollmentStatusMapper getItemViewModel() { return mItemViewModel; }

  protected EnrollmentProgressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setItem(
      @Nullable com.velsazo.mijnstucommapp.models.registration.EnrollmentProgressItem Item);

  public abstract void setItemViewModel(@Nullable app.enrollment.progress.EnrollmentStatusMapper ItemViewModel);

  /**
   * Delegates with the globally set default DataBindingComponent, which is null unless the app has
   * installed one.
   */
  public static EnrollmentProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnrollmentProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the parent is used only for layout parameters, and the caller must
    // add the returned root view itself.
    return inflateInternal(inflater, R.layout.dashboard_enrollment_progress_status_action_list_item, root, attachToRoot, component);
  }
}
