/*
 * Abstract binding base for a room availability overview. It holds a transparent-header list, a
 * swipe-refresh container and a bindable RoomAvailabilityOverviewViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class RoomAvailabilityOverviewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerViewWithTransparentHeader recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected RoomAvailabilityOverviewViewModel viewModel;

    /**
     * Alternate accessor returning the same refreshLayout instance, so code using either name
     * controls one swipe-refresh view.
     */
    public SwipeRefreshLayout getSrlRoomAvailabilityOverview() { return refreshLayout; }

    /**
     * Both views are stored as final fields right after the ViewDataBinding super call.
     */
    protected RoomAvailabilityOverviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerViewWithTransparentHeader recyclerView,
        SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
