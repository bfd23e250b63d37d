/*
 * Holds the close button, four images and the container of a fullscreen overlay. It also keeps two
 * protected binding values, the overlay view model and a FullscreenOverlayState, which a concrete
 * subclass assigns and binds from.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel;
import overlay.FullscreenOverlayState;

public abstract class FullscreenOverlayBinding3 extends ViewDataBinding {

    public final Button closeButton;

    public final ImageView image1;

    public final ImageView image2;

    public final ImageView image3;

    public final ImageView image4;

    public final ConstraintLayout container;


    /**
     * The layout passed as overlay is stored as container; image5, container1, title and content
     * are accepted but not kept as fields.
     */
    protected FullscreenOverlayBinding3(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ConstraintLayout overlay, FrameLayout container1, TextView title, TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.container = overlay;
    }

    protected FullscreenOverlayViewModel mModel;

    protected FullscreenOverlayState mOverlayState;

}
