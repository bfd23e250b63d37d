/*
 * Keeps an image, a linear layout and a text view from a card layout. It carries three values,
 * each supplied through its own abstract setter: a row entry, a week number and a view model. No
 * getters are declared, so only subclasses read these values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.timetable.model.RowItem;

import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel;

public abstract class TimetableCardBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final LinearLayout linearLayout;

    public final TextView textView;

    protected RowItem entry;

    /**
     * A boxed Integer, so it can hold null where an int could not.
     */
    protected Integer weekNumber;

    protected TimetableOverviewViewModel viewModel;

    protected TimetableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    /**
     * The subclass implements these three setters; callers may supply the values in any order.
     */
    public abstract void setEntry(RowItem entry);

    public abstract void setWeekNumber(Integer weekNumber);

    public abstract void setViewModel(TimetableOverviewViewModel viewModel);
}
