/*
 * Abstract binding for one what's-new feature highlight: it exposes an icon, title and subtitle,
 * and holds a bindable highlight and view model, with no setters declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.whats_new.WhatsNewViewModel;
import com.velsazo.mijnstucommapp.models.whats_new.FeatureHighlight;

public abstract class WhatsNewBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected FeatureHighlight highlight;

  /**
   * The view model is held in the field named model.
   */
  @Bindable
  protected WhatsNewViewModel model;

  protected WhatsNewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three views are stored as given, without changing their state.
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }
}
