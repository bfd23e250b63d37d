/*
 * Exposes a dashboard screen's header, list and swipe-to-refresh container as final fields, and
 * holds the bindable DashboardViewModel that the layout reads. The constructor first passes the
 * binding component, the root view and the local field count to the base class, then stores the
 * three views. No setter for the view model is declared here, so only subclasses can assign it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class DashboardBinding2 extends ViewDataBinding {

    @NonNull
    public final CustomHeader header;

    @NonNull
    public final RecyclerViewWithTransparentHeader recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    protected DashboardViewModel viewModel;

    protected DashboardBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomHeader header, RecyclerViewWithTransparentHeader recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
