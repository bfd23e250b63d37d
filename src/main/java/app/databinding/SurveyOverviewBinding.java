/*
 * Exposes a survey overview screen's header, nested scroll view, progress bar, list and
 * swipe-to-refresh layout as final fields. It also holds the SurveyOverviewViewModel as a
 * bindable. The constructor hands its first three arguments to the base class and then stores the
 * five views in the order they are passed. No setter for the view model is declared, so only
 * subclasses assign it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class SurveyOverviewBinding extends ViewDataBinding {

    @NonNull
    public final CustomHeader header;

    @NonNull
    public final NestedScrollViewWithTransparentHeader scrollView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Stays null until a subclass assigns it, so layout expressions that read it must handle a
     * missing view model.
     */
    @Bindable
    protected SurveyOverviewViewModel viewModel;

    protected SurveyOverviewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CustomHeader header,
            NestedScrollViewWithTransparentHeader scrollView,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
