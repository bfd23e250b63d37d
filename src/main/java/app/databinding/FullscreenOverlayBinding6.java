/*
 * Abstract binding for a full-screen overlay: it keeps the action button, icons, image,
 * background, container and message views, and holds a bindable overlay state and view model. Only
 * seven of the constructor's views are kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel;
import overlay.FullscreenOverlayState;

public abstract class FullscreenOverlayBinding6 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView message;

  /**
   * Bindable state and view model; this class declares no setters for them.
   */
  @Bindable
  protected FullscreenOverlayState state;

  @Bindable
  protected FullscreenOverlayViewModel viewModel;

  protected FullscreenOverlayBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CardView card, ImageView icon, ImageView closeIcon, ImageView image,
      ImageView backgroundImage, ImageView decoration, ConstraintLayout container,
      FrameLayout mainContainer, TextView title, TextView subtitle, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.closeIcon = closeIcon;
    this.image = image;
    // The backgroundImage parameter is exposed as the background field.
    this.background = backgroundImage;
    this.container = container;
    this.message = message;
  }
}
