/*
 * Holds the views and bindable values for a card layout with an icon, a title and a container
 * view, on top of the data binding base class. The three views come in through the constructor and
 * are kept as final fields. The six values can be set only through the abstract setters, which a
 * concrete subclass implements.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardPlaceholderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View container;

    /**
     * Each bindable value is a boxed type, so it stays null until its setter runs, and anything
     * that reads it has to allow for null.
     */
    @Bindable
    protected Drawable icon;

    @Bindable
    protected String title;

    @Bindable
    protected Integer count;

    @Bindable
    protected Float ratio;

    @Bindable
    protected Integer colorResId;

    @Bindable
    protected Boolean enabled;

    protected CardPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView iconView, TextView titleView, View container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.container = container;
    }

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setTitle(@Nullable String title);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setRatio(@Nullable Float ratio);

    public abstract void setColorRes(@Nullable Integer colorRes);

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);
}
