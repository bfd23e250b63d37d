/*
 * Abstract binding for the disclaimer screen: it exposes the header, scroll view, progress bar and
 * swipe-refresh layout, and keeps a bindable disclaimer view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer.DisclaimerViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class DisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final CustomHeader header;

  @NonNull
  public final NestedScrollViewWithTransparentHeader scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Bindable view model; this class declares no setter for it.
   */
  @Bindable
  protected DisclaimerViewModel viewModel;

  /**
   * Alias for the progressBar field; both give the same view.
   */
  public ProgressBar getPbDisclaimer() { return progressBar; }

  protected DisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHeader header, CardView main, NestedScrollViewWithTransparentHeader scrollView,
      ProgressBar progressBar, SwipeRefreshLayout swipeRefresh) {
    // Hands the component, root and local field count to ViewDataBinding before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }
}
