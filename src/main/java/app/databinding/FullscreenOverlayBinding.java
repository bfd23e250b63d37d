/*
 * Keeps final references to an overlay layout's primary button, progress bar, and title and
 * message text views. It also has protected slots for an overlay state and a view model, which
 * this abstract class never assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel;

import overlay.FullscreenOverlayState;

public abstract class FullscreenOverlayBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * Has no setter or getter here, so only subclasses can read or write it.
     */
    protected FullscreenOverlayState overlayState;

    protected FullscreenOverlayViewModel viewModel;

    protected FullscreenOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button primaryButton, ImageView imageView, ProgressBar progressBar,
            TextView titleText, TextView messageText) {
        // Base setup runs first, before any of the four view fields is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
