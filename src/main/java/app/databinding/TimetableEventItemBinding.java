/*
 * Base binding for one timetable event card. It holds ten views: title, subtitle, icon, time,
 * room, teacher, group, day and notes inside a constraint layout container. It also carries the
 * event and a TimetableEventFilter named style, both read through getters and set through abstract
 * setters that subclasses implement. The inflate methods build the card from the
 * timetable_card_event_item_layout layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import timetable.TimetableEventFilter;

public abstract class TimetableEventItemBinding extends ViewDataBinding {
    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView iconView;

    public final TextView timeView;

    public final ConstraintLayout container;

    public final TextView roomView;

    public final TextView teacherView;

    public final TextView groupView;

    public final TextView dayView;

    public final TextView notesView;

    /**
     * getEvent returns this field directly, so it is null until a subclass stores an event.
     */
    protected TimetableEvent event;

    /**
     * Read through getStyle; null until a subclass stores a value.
     */
    protected TimetableEventFilter style;

    public TimetableEvent getEvent() { return event; }
    public TimetableEventFilter getStyle() { return style; }

    /**
     * Every view passed in is stored, unlike the sibling bindings that drop some parameters.
     */
    protected TimetableEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView subtitleView, ImageView iconView, TextView timeView,
        ConstraintLayout container, TextView roomView, TextView teacherView, TextView groupView,
        TextView dayView, TextView notesView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.timeView = timeView;
        this.container = container;
        this.roomView = roomView;
        this.teacherView = teacherView;
        this.groupView = groupView;
        this.dayView = dayView;
        this.notesView = notesView;
    }

    public abstract void setEvent(TimetableEvent event);

    public abstract void setStyle(TimetableEventFilter style);

    /**
     * Delegates to the four-argument form with DataBindingUtil's default component.
     */
    public static TimetableEventItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object instead of 
    * type DataBindingComponent.
    */
    @Deprecated
    public static TimetableEventItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The layout must bind to TimetableEventItemBinding, since inflateInternal's result is
        // returned as that type.
        return ViewDataBinding.<TimetableEventItemBinding>inflateInternal(inflater, R.layout.timetable_card_event_item_layout, root, attachToRoot, component);
    }
}
