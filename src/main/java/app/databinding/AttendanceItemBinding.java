/*
 * Abstract data-binding base for an attendance list row: it keeps the row's icon, title and
 * subtitle views from the inflated layout and holds the view model and attendance info that a
 * concrete subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceViewModel;
import com.velsazo.mijnstucommapp.models.attendance.AttendanceInfo;

public abstract class AttendanceItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;

  /**
   * No setters are declared in this class, so these two are assigned only by subclasses or
   * same-package code.
   */
  protected AttendanceViewModel mViewModel;
  protected AttendanceInfo mInfo;

  protected AttendanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView subtitleView,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
