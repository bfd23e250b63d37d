/*
 * Abstract binding for the fullscreen overlay layout, keeping its button, close icon, image and
 * message views together with the state and view model variables that a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import overlay.FullscreenOverlayState;

import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel;

public abstract class FullscreenOverlayBinding10 extends ViewDataBinding {

    public final Button button;
    public final ImageView close;
    public final ImageView image;
    public final TextView message;
    protected FullscreenOverlayState presenter;
    protected FullscreenOverlayViewModel viewModel;

    /**
     * The image view comes first in the argument list although its field is declared third, so
     * subclasses must pass the views in this order.
     */
    protected FullscreenOverlayBinding10(final Object bindingComponent, final View root, final int localFieldCount
        , final ImageView image
        , final Button button
        , final ImageView close
        , final TextView message
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.close = close;
        this.image = image;
        this.message = message;
    }
}
