/*
 * Declares the base binding for the timetable day header layout. It holds its root LinearLayout,
 * start time, end time and day label views, plus the view model, today flag, event and selected
 * flag as protected variables that concrete subclasses fill through the abstract setters. Only the
 * event and the view model have getters. The static inflate methods create a binding for the
 * timetable_new_day_header layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

public abstract class TimetableNewDayHeaderBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final TextView startTime;

  public final TextView endTime;

  public final TextView dayLabel;

  protected TimetableOverviewViewModel mViewModel;

  protected Boolean isToday;

  protected TimetableEvent mEvent;

  protected Boolean isSelected;

  public TimetableEvent getEvent() { return mEvent; }
  public TimetableOverviewViewModel getViewModel() { return mViewModel; }

  /**
   * The view references are assigned once here and are final, so a binding always refers to the
   * views it was created with.
   */
  protected TimetableNewDayHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView startTime, TextView endTime, TextView dayLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.startTime = startTime;
    this.endTime = endTime;
    this.dayLabel = dayLabel;
  }

  public abstract void setToday(Boolean isToday);

  public abstract void setSelected(Boolean isSelected);

  public abstract void setEvent(TimetableEvent event);

  public abstract void setViewModel(TimetableOverviewViewModel viewModel);

  public static TimetableNewDayHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component that DataBindingUtil provides.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimetableNewDayHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, whose type is
    // inferred from this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.timetable_new_day_header, root, attachToRoot, component);
  }
}
