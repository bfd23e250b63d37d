/*
 * Base binding for a media item layout. It exposes four image views and their ConstraintLayout
 * container as public final fields, filled by a subclass through the positional constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MediaItemBinding extends ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ConstraintLayout container;

    /**
     * The first four ImageView arguments become firstImage through fourthImage in that order.
     * Reordering them changes which view each field points to.
     */
    protected MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            ImageView fourthImage, ImageView imageView3,
            ConstraintLayout container, FrameLayout frameLayout, TextView textView,
            TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.container = container;
    }

}
