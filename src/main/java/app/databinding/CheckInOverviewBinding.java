/*
 * Abstract binding base for a check-in overview screen. It keeps final references to a header, a
 * progress bar, a transparent-header list and a swipe-refresh container, plus a bindable view
 * model that a concrete subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class CheckInOverviewBinding extends ViewDataBinding {
    @NonNull
    public final CustomHeader header;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerViewWithTransparentHeader recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected CheckInOverviewViewModel viewModel;

    /**
     * Second accessor for the same progressBar field, so callers using either name reach one view.
     */
    public ProgressBar getPbCheckInOverview() { return progressBar; }

    /**
     * The three leading arguments go straight to ViewDataBinding. The four views are then stored
     * once and, being final, never change for the life of this binding.
     */
    protected CheckInOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomHeader header, ProgressBar progressBar, RecyclerViewWithTransparentHeader recyclerView,
        SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
