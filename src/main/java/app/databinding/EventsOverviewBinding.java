/*
 * Stores the header, progress bar, recycler view and swipe-refresh views of one layout as final
 * fields, set once at construction. It also keeps a protected view model field for subclasses of
 * this abstract binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class EventsOverviewBinding extends ViewDataBinding {

    public final CustomHeader header;

    public final ProgressBar progressBar;

    public final RecyclerViewWithTransparentHeader recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Named viewModel here, unlike the mViewModel fields of several sibling bindings. This class
     * never assigns it.
     */
    protected EventsViewModel viewModel;

    protected EventsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomHeader header, ProgressBar progressBar,
            RecyclerViewWithTransparentHeader recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
