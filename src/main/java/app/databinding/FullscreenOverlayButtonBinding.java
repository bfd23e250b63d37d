/*
 * Holds one overlay button's views (a button, an image and a label) plus the
 * FullscreenOverlayState item it shows and the overlay view model. Both values are protected with
 * no setters here, so a subclass assigns them before binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel;
import overlay.FullscreenOverlayState;

public abstract class FullscreenOverlayButtonBinding extends ViewDataBinding {

    public final Button button;

    public final ImageView image;

    public final TextView label;


    protected FullscreenOverlayButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ImageView image, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.label = label;
    }

    protected FullscreenOverlayState overlayItem;

    protected FullscreenOverlayViewModel viewModel;

}
