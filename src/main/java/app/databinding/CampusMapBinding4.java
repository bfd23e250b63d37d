/*
 * Holds direct references to the views of the campus map screen, so screen code can reach them
 * without looking views up. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding. It then stores the header, map image, scroll container,
 * list and swipe-refresh layout as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class CampusMapBinding4 extends ViewDataBinding {

    public final CustomHeader header;
    public final ImageView mapImage;
    public final NestedScrollViewWithTransparentHeader scrollContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Protected, so only subclasses and classes in this package can read or set the screen's view
     * model; nothing in this class assigns it.
     */
    protected CampusMapViewModel viewModel;

    protected CampusMapBinding4(Object bindingComponent, View root, int localFieldCount
            , CustomHeader header
            , CardView cardView
            , ImageView mapImage
            , TextView placeholderTitle
            , NestedScrollViewWithTransparentHeader scrollContainer
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.mapImage = mapImage;
        this.scrollContainer = scrollContainer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }


}
