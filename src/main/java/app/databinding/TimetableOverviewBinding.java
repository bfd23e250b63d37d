/*
 * Abstract data-binding base for a timetable overview row. It exposes the main, no-schedule and
 * row layouts. It declares setters for the overview view model and for a Row, which subclasses
 * store in mViewModel and mItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.timetable.model.Row;

import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel;

public abstract class TimetableOverviewBinding extends ViewDataBinding {
    public final LinearLayout mainLinearLayout;

    public final LinearLayout noScheduleLinearLayout;

    public final RelativeLayout rowRelativeLayout;

    protected TimetableOverviewViewModel mViewModel;

    protected Row mItem;

    protected TimetableOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mainLinearLayout, LinearLayout noScheduleLinearLayout,
            RelativeLayout rowRelativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLinearLayout = mainLinearLayout;
        this.noScheduleLinearLayout = noScheduleLinearLayout;
        this.rowRelativeLayout = rowRelativeLayout;
    }

    public abstract void setViewModel(TimetableOverviewViewModel viewModel);

    /**
     * The Row passed here is the schedule shown by this binding; the protected field for it is
     * mItem.
     */
    public abstract void setSchedule(Row schedule);
}
