/*
 * Abstract data-binding base for the lecturer overview screen. It exposes the custom header,
 * loading progress bar, recycler view and swipe-refresh layout as public final references set once
 * in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class LecturerOverviewBinding2 extends ViewDataBinding {
    public final CustomHeader header;

    public final ProgressBar progressBar;

    public final RecyclerViewWithTransparentHeader recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    protected LecturerOverviewViewModel mViewModel;

    protected LecturerOverviewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            CustomHeader header, ProgressBar pbLoading,
            RecyclerViewWithTransparentHeader recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        // The progressBar field holds the view passed as pbLoading.
        this.progressBar = pbLoading;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
