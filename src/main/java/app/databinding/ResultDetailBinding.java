/*
 * Abstract data-binding base for a result detail screen. It exposes the header icon, the title and
 * value text, two RecyclerViews for the lists and details, and a divider view, along with the view
 * model and the Result being shown.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class ResultDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final RecyclerView detailsView;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView valueView;

  protected ResultDetailViewModel viewModel;
  protected com.velsazo.mijnstucommapp.models.results.Result result;

  /**
   * Returns the last assigned result, or null before any has been assigned.
   */
  public com.velsazo.mijnstucommapp.models.results.Result getResult() { return result; }

  /**
   * The content layout, scroll view and header layout are passed in, but only the six other views
   * become fields.
   */
  protected ResultDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout contentLayout,
      NestedScrollViewWithTransparentHeader scrollView, LinearLayout headerLayout,
      RecyclerView listView, RecyclerView detailsView, View divider, TextView titleView,
      TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.listView = listView;
    this.detailsView = detailsView;
    this.divider = divider;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  /**
   * Declared here so that callers holding this base type can hand over a Result without knowing
   * the concrete subclass.
   */
  public abstract void setResult(
      @Nullable com.velsazo.mijnstucommapp.models.results.Result Result);
}
