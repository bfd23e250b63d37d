/*
 * Abstract binding for the study progress overview: it exposes the button, header, container,
 * scroll view, progress bar, list, swipe-refresh layout and title, plus two nested bindings, and
 * holds a bindable view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressOverviewViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class StudyProgressOverviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollViewWithTransparentHeader scrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * These two fields hold binding objects rather than views, so their own views are reached
   * through them.
   */
  @NonNull
  public final CardHeaderBinding progressLayout;

  @NonNull
  public final ContentCardBinding placeholder;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  /**
   * Bindable view model with no setter declared in this class.
   */
  @Bindable
  protected StudyProgressOverviewViewModel mViewModel;

  /**
   * Aliases for the progressBar and list fields; each returns the same view.
   */
  public ProgressBar getPbStudyProgressOverview() { return progressBar; }
  public RecyclerView getRecyclerView() { return list; }

  protected StudyProgressOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, CustomHeader header, LinearLayout container,
      NestedScrollViewWithTransparentHeader scrollView, ProgressBar progressBar,
      CardHeaderBinding progressLayout, ContentCardBinding placeholderLayout,
      RecyclerView list, SwipeRefreshLayout swipeRefresh, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters are stored under their own names, except that placeholderLayout becomes
    // placeholder.
    this.button = button;
    this.header = header;
    this.container = container;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.placeholder = placeholderLayout;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }
}
