/*
 * Abstract binding for the notification center: it exposes the header, progress bar, notification
 * list and swipe-refresh layout, and holds a bindable view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.notificationcenter.NotificationCenterViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class NotificationCenterBinding extends ViewDataBinding {
  @NonNull
  public final CustomHeader header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerViewWithTransparentHeader list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Bindable view model; no setter for it is declared in this class.
   */
  @Bindable
  protected NotificationCenterViewModel viewModel;

  /**
   * Aliases for the list and progressBar fields; each returns the same view as its field.
   */
  public RecyclerViewWithTransparentHeader getNotificationList() { return list; }
  public ProgressBar getPbNotificationCenter() { return progressBar; }

  protected NotificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHeader header, ProgressBar progressBar, RecyclerViewWithTransparentHeader list,
      SwipeRefreshLayout swipeRefresh) {
    // The four views are stored in the order they are passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.progressBar = progressBar;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }
}
