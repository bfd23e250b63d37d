/*
 * Abstract binding base for a follow-function overview. It holds a swipe-refresh container, a
 * list, a divider and a nested empty-state binding, plus a bindable
 * FollowFunctionOverviewViewModel for a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class FollowFunctionOverviewBinding2 extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Unlike the other fields, emptyView is a nested binding object rather than a View, so its
     * views are reached through that binding's own fields.
     */
    @NonNull
    public final FollowFunctionOverviewBinding emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;
    /**
     * mViewModel starts null, so subclass binding code must handle its absence until a model is
     * set.
     */
    @Bindable
    protected FollowFunctionOverviewViewModel mViewModel;

    protected FollowFunctionOverviewBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, SwipeRefreshLayout refreshLayout, FollowFunctionOverviewBinding emptyView,
        NestedScrollViewWithTransparentHeader scrollView, RecyclerView recyclerView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }
}
