/*
 * Abstract binding for the timetable settings screen: it exposes the header, scroll view, progress
 * bar, list, swipe-refresh layout, card and divider, and holds a bindable subscription and view
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TimetableSettingsBinding3 extends ViewDataBinding {
  @NonNull
  public final CustomHeader header;

  @NonNull
  public final NestedScrollViewWithTransparentHeader scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  /**
   * Both are bindable, but only the subscription has an abstract setter here; the view model has
   * none in this class.
   */
  @Bindable
  protected Subscription subscription;

  @Bindable
  protected TimetableSettingsViewModel viewModel;

  protected TimetableSettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHeader header, NestedScrollViewWithTransparentHeader scrollView, ProgressBar progressBar,
      RecyclerView list, SwipeRefreshLayout swipeRefresh, CardView card, LinearLayout cardContent,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    // Seven views are kept as fields, each under its parameter name.
    this.header = header;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.card = card;
    this.divider = divider;
  }

  /**
   * Annotated to accept a null subscription.
   */
  public abstract void setSubscription(@Nullable Subscription subscription);
}
