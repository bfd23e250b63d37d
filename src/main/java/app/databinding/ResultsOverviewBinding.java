/*
 * Holds a results overview screen's header, progress bar, results list with a transparent header
 * and pull-to-refresh layout, plus a bindable ResultsOverviewViewModel for the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class ResultsOverviewBinding extends ViewDataBinding {
    @NonNull
    public final CustomHeader header;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerViewWithTransparentHeader resultsList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    protected ResultsOverviewViewModel viewModel;

    /**
     * These getters return the same objects as the public progressBar and refreshLayout fields, so
     * callers may use either.
     */
    public ProgressBar getPbResultsOverview() { return progressBar; }
    public SwipeRefreshLayout getSrlResultsOverview() { return refreshLayout; }

    protected ResultsOverviewBinding(Object bindingComponent, View root, int localFieldCount,
                                     CustomHeader header, ProgressBar progressBar,
                                     RecyclerViewWithTransparentHeader resultsList, SwipeRefreshLayout refreshLayout) {
        // Each of the four views passed in is stored in the field of the same name;
        // localFieldCount goes to ViewDataBinding, which sizes its observed-field table by it.
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.progressBar = progressBar;
        this.resultsList = resultsList;
        this.refreshLayout = refreshLayout;
    }
}
