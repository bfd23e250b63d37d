/*
 * Gives screen code direct handles to a tabbed list screen's views: a custom header, a TabLayout,
 * a NestedScrollViewWithTransparentHeader, a progress bar, a RecyclerView, a SwipeRefreshLayout
 * and an empty-state view. A concrete subclass passes these in through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.dralario.DralaRioViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class DralaRioBinding extends ViewDataBinding {

    public final CustomHeader header;

    public final TabLayout tabLayout;

    public final NestedScrollViewWithTransparentHeader scrollView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final View emptyView;


    /**
     * The two TabItem views and the RelativeLayout card are accepted but not kept as fields; the
     * tabs remain reachable through tabLayout.
     */
    protected DralaRioBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomHeader header, TabLayout tabLayout, TabItem tabItem, TabItem tabItem2, NestedScrollViewWithTransparentHeader scrollView, ProgressBar progressBar, RelativeLayout card, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tabLayout = tabLayout;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

    /**
     * No setter is declared here, so a subclass assigns this view model and binds from it.
     */
    protected DralaRioViewModel viewModel;

}
