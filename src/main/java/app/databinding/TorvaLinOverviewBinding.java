/*
 * Base binding for an overview screen. It keeps the header, scroll view, progress bar, list and
 * pull-to-refresh wrapper as public final fields, plus a nullable view model slot for a subclass
 * to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class TorvaLinOverviewBinding extends ViewDataBinding {

    public final CustomHeader header;
    public final NestedScrollViewWithTransparentHeader scrollView;
    public final ProgressBar progressBar;
    public final RecyclerViewWithTransparentHeader recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Returns the same object as progressBar; both name the one view passed in at construction.
     */
    public ProgressBar getPbTorvaLinOverview() { return progressBar; }

    /**
     * Views are stored in argument order with no other work, so the fields are set only after the
     * super call returns.
     */
    protected TorvaLinOverviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomHeader header, NestedScrollViewWithTransparentHeader scrollView,
            ProgressBar progressBar, RecyclerViewWithTransparentHeader recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Stays null until a subclass assigns it.
     */
    @Nullable
    protected TorvaLinOverviewViewModel viewModel;

}
