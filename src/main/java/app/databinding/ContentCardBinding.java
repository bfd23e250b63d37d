/*
 * Declares the views of a content card layout and six nullable boxed values (accent color,
 * selection, count, title, icon, ratio) that a subclass receives through its abstract setters and
 * applies to those views. The views are passed to the constructor once, and the setters are then
 * called whenever a value changes.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView image;
    @NonNull
    public final View divider;

    @Nullable
    protected Integer accentColor;
    @Nullable
    protected Boolean selected;
    @Nullable
    protected Integer count;
    @Nullable
    protected String title;
    @Nullable
    protected Drawable icon;
    @Nullable
    protected Float ratio;

    /**
     * Parameters come in the order card, image, label, container, divider, which differs from the
     * field order, so a caller must follow this signature rather than the field listing.
     */
    protected ContentCardBinding(Object bindingComponent, View root, int localFieldCount,
                                 CardView card, ImageView image, TextView label, LinearLayout container, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.image = image;
        this.label = label;
        this.container = container;
        this.divider = divider;
    }

    public abstract void setAccentColor(@Nullable Integer accentColor);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setTitle(@Nullable String title);

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setRatio(@Nullable Float ratio);
}
