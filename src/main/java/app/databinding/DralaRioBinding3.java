/*
 * Abstract binding for the DralaRio screen: it exposes the action button, header, list, divider
 * and the empty and footer texts, and holds a bindable DralaRio model and view model. Subclasses
 * implement both setters, and the getters let other code read the bound values and the list
 * without going through the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.dralario.DralaRioViewModel;
import com.velsazo.mijnstucommapp.models.dralario.DralaRio;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class DralaRioBinding3 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView footerText;

  /**
   * Bindable model; null is allowed, since setDralaRio accepts a null value.
   */
  @Bindable
  protected DralaRio dralaRio;

  @Bindable
  protected DralaRioViewModel viewModel;

  /**
   * getRecyclerView returns the list field, and the two model getters return whatever is currently
   * stored, which may be null.
   */
  public RecyclerView getRecyclerView() { return list; }
  public DralaRio getDralaRio() { return dralaRio; }

  public DralaRioViewModel getViewModel() { return viewModel; }

  protected DralaRioBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CustomHeader header, ImageView heroImage, ImageView actionImage,
      ImageView heroIcon, LinearLayout contentLayout, NestedScrollViewWithTransparentHeader scrollView,
      RelativeLayout container, RecyclerView list, View divider, TextView emptyText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.header = header;
    this.list = list;
    this.divider = divider;
    this.emptyText = emptyText;
    this.footerText = footerText;
  }

  /**
   * Both setters are annotated to accept null.
   */
  public abstract void setDralaRio(@Nullable DralaRio dralaRio);

  public abstract void setViewModel(@Nullable DralaRioViewModel viewModel);
}
