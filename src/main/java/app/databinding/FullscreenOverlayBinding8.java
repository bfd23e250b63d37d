/*
 * Abstract base that holds the four views of a fullscreen overlay layout and two bindable slots, a
 * view model and an overlay state, for a concrete subclass to fill and bind. The constructor only
 * passes the component, root and local field count to ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel;
import overlay.FullscreenOverlayState;

public abstract class FullscreenOverlayBinding8 extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected FullscreenOverlayViewModel viewModel;

  @Bindable
  protected FullscreenOverlayState overlayContent;

  protected FullscreenOverlayBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView icon, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.title = message;
    this.subtitle = title;
  }
}
