/*
 * A vertical LinearLayout that shows one calendar month as a stack of RowView rows inside an
 * inflated container. Built with a position, view model and lifecycle owner, it reads its month
 * from viewModel.getCalendarPage(position) when it is constructed. Built from XML, it waits for
 * both setMonthObject and setTextColor, in either order, before it builds rows. setRows clears the
 * container first, so repeated calls replace the rows instead of appending to them.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.calendar_manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.LinearContainerBinding;
import app.timetable.model.MonthObject;
import app.timetable.model.Row;
import ui.RowView;
import app.util.AppLogger;
import app.util.TimetableComponent;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel;

@SuppressLint("ViewConstructor")
public class CalendarMonthView extends LinearLayout {

    private LinearContainerBinding binding;
    private int position;
    private TimetableOverviewViewModel viewModel;
    private MonthObject monthObject;
    private LifecycleOwner lifecycleOwner;

    /**
     * setMonthObject treats zero as a color that is not yet set.
     */
    private int textColor;

    public CalendarMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CalendarMonthView(Context context, int position, TimetableOverviewViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(context);
        this.position = position;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        initView();
    }

    /**
     * This can run more than once, from the constructor and from setMonthObject; the layout is
     * inflated into this view only on the first run. Rows are built here only when both the view model
     * and the lifecycle owner are set.
     */
    private void initView() {
        setOrientation(VERTICAL);

        if (binding == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.timetable_month_view, this, true);
        }

        // This runs on every call, so the owner is applied even when the layout was already
        // inflated; from the XML constructor it is null.
        binding.setLifecycleOwner(lifecycleOwner);

        if(viewModel != null && lifecycleOwner != null) {

            // Reads the month by position from the view model; this local hides the monthObject
            // field, which stays unset on this path.
            MonthObject monthObject = viewModel.getCalendarPage(position);
            if(monthObject.getDate() != null) {
                AppLogger.instance.logComponent(TimetableComponent.TIMETABLE_CALENDAR_MONTH, "Adding month to calendar view pager to pos: " + position + " for dateTime: " + monthObject.getDate().toString());
            }

            if(monthObject.getRows() != null && !monthObject.getRows().isEmpty()) {
                setRows(monthObject);
            }
        }
    }

    /**
     * Static forwarders to the setters, taking the view as the first argument.
     */
    public static void bindViewModel(CalendarMonthView calendarMonthView, TimetableOverviewViewModel viewModel) {
        calendarMonthView.setViewModel(viewModel);
    }

    public static void bindMonthObject(CalendarMonthView calendarMonthView, MonthObject monthObject) {
        calendarMonthView.setMonthObject(monthObject);
    }

    public static void bindTextColor(CalendarMonthView calendarMonthView, int textColor) {
        calendarMonthView.setTextColor(textColor);
    }

    private void setRows(MonthObject monthObject) {
        binding.container.removeAllViews();

        for(Row row : monthObject.getRows()) {

            RowView rowView;
            // Without a lifecycle owner each row gets the fixed text color; with one, it gets the
            // owner instead.
            if(lifecycleOwner == null) {
                rowView = new RowView(getContext(), row, viewModel, textColor);
            } else {
                rowView = new RowView(getContext(), row, viewModel, lifecycleOwner);
            }

            binding.container.addView(rowView);
        }
    }

    public MonthObject getMonthObject() {
        return monthObject;
    }

    public void setMonthObject(MonthObject monthObject) {
        this.monthObject = monthObject;

        initView();

        // Rows are built here only once a non-zero text color is known; otherwise setTextColor
        // builds them later.
        if (this.textColor != 0) {
            setRows(monthObject);
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;

        // Rebuilds with the new color only if a month has already been set.
        if (monthObject != null) {
            setRows(monthObject);
        }
    }

    public void setViewModel(TimetableOverviewViewModel viewModel) {
        // Only stores the view model; rows built afterwards use it, and so does the next run of
        // initView.
        this.viewModel = viewModel;
    }
}
