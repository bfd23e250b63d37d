/*
 * Binds the room availability detail screen: header, image, progress bar, list and swipe refresh
 * layout, plus the LocationDetails shown and the view model. getLocation returns the stored
 * location. setLocation is abstract, so the concrete binding decides how a new location reaches
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.room_availability.detail.RoomAvailabilityDetailViewModel;
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails;
import com.velsazo.mijnstucommapp.views.CustomHeader;

public abstract class RoomAvailabilityDetailBinding extends ViewDataBinding  {

    @NonNull
    public final CustomHeader header;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected LocationDetails mLocation;
    protected RoomAvailabilityDetailViewModel mViewModel;

    public LocationDetails getLocation() { return mLocation; }
    /**
     * The same view as the progressBar field, offered under a second name.
     */
    public ProgressBar getPbRoomAvailabilityDetail() { return progressBar; }

    protected RoomAvailabilityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomHeader header
        , ImageView image
        , ProgressBar progressBar
        , RecyclerView list
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.image = image;
        this.progressBar = progressBar;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setLocation(@Nullable LocationDetails Location);

}
