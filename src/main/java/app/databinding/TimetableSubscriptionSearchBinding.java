/*
 * Stores a recycler view and its swipe-refresh container from one layout as final fields. It also
 * has a protected view model slot that this abstract binding never assigns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class TimetableSubscriptionSearchBinding extends ViewDataBinding {

    public final RecyclerViewWithTransparentHeader recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    protected TimetableSubscriptionSearchViewModel mViewModel;

    protected TimetableSubscriptionSearchBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerViewWithTransparentHeader recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        // The base data binding setup must run before either view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
