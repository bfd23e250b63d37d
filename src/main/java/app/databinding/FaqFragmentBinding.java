/*
 * Abstract data-binding base for the FAQ screen, holding its custom header, loading progress bar,
 * list view and pull-to-refresh container, along with the FAQ view model the layout binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.faq.FaqViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class FaqFragmentBinding extends ViewDataBinding {

  @NonNull
  public final CustomHeader header;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerViewWithTransparentHeader recyclerView;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /**
   * No setter is declared in this class; only subclasses or same-package code assign it.
   */
  protected FaqViewModel viewModel;

  /**
   * Returns the same ProgressBar as the public progressBar field.
   */
  public ProgressBar getPbFaq() { return progressBar; }

  protected FaqFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHeader header, ProgressBar progressBar,
      RecyclerViewWithTransparentHeader recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
