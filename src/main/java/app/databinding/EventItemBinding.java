/*
 * Abstract data-binding base for one item in the events overview list. The constructor keeps the
 * card, text, favourite icon and top-row views for direct access by adapters. A subclass supplies
 * the setters for the event and the events view model. The static inflate pair builds an instance
 * from the events_overview_item layout, either with the default binding component or with one
 * passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.models.event.Event;

/**
 * Binding class for events_overview_item.xml
 */
public abstract class EventItemBinding extends ViewDataBinding {
    public final CardView cardView;

    public final TextView categoryTextView;

    public final ImageView favouriteImageView;

    public final TextView locationTextView;

    public final TextView priceTextView;

    public final TextView timeTextView;

    public final RelativeLayout topRowRelativeLayout;

    protected Event event;

    protected EventsViewModel viewModel;

    /**
     * Returns the protected event field, which stays null until a subclass assigns it.
     */
    public Event getEvent() { return event; }

    protected EventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, LinearLayout detailsLayout, TextView categoryTextView,
            ImageView favouriteImageView, TextView locationTextView, TextView priceTextView,
            TextView timeTextView, RelativeLayout topRowRelativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.categoryTextView = categoryTextView;
        this.favouriteImageView = favouriteImageView;
        this.locationTextView = locationTextView;
        this.priceTextView = priceTextView;
        this.timeTextView = timeTextView;
        this.topRowRelativeLayout = topRowRelativeLayout;
    }

    public abstract void setEvent(Event event);

    public abstract void setViewModel(EventsViewModel viewModel);

    public static EventItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EventItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast matches the binding type that inflateInternal creates for events_overview_item.
        return (EventItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.events_overview_item, root, attachToRoot, _bindingComponent);
    }
}
