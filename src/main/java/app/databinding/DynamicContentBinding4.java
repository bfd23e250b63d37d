/*
 * Abstract data-binding base for a dynamic-content card, keeping its card, icon and title views
 * plus the view model, content and expanded flag that the layout's expressions read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DynamicContentBinding4 extends ViewDataBinding {

  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.TextView titleView;

  protected com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel mViewModel;
  protected com.velsazo.mijnstucommapp.models.content.DynamicContent mContent;
  /**
   * A boxed Boolean, so the expanded state can be null until it is assigned.
   */
  protected java.lang.Boolean mIsExpanded;

  /**
   * Only three of the four views passed in are kept as fields.
   */
  protected DynamicContentBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout constraintView,
      androidx.cardview.widget.CardView cardView, android.widget.ImageView iconView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
