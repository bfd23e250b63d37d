/*
 * Abstract binding base for an event detail screen. It holds eleven view references, from the root
 * layout and header images to the text views and scroll container, plus a bindable Event and
 * EventsViewModel. setEvent is left to a concrete subclass, while getEvent simply reads back the
 * stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.models.event.Event;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class EventDetailBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final NestedScrollViewWithTransparentHeader scrollView;
    @NonNull
    public final View divider;
    /**
     * mEvent is the only state getEvent reads, and it is null until a subclass's setEvent assigns
     * it.
     */
    @Bindable
    protected Event mEvent;
    @Bindable
    protected EventsViewModel mViewModel;

    protected EventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, CardView card, ImageView image, RelativeLayout headerLayout,
        ImageView coverImage, ImageView iconImage, LinearLayout contentLayout, TextView titleText,
        TextView dateText, TextView locationText, TextView descriptionText,
        NestedScrollViewWithTransparentHeader scrollView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.headerLayout = headerLayout;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.locationText = locationText;
        this.descriptionText = descriptionText;
        this.scrollView = scrollView;
        this.divider = divider;
    }

    public abstract void setEvent(@Nullable Event event);

    /**
     * Returns the field reference directly, which may be null before any setEvent call.
     */
    @Nullable
    public Event getEvent() {
        return mEvent;
    }
}
