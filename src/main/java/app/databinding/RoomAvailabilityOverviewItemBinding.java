/*
 * Binding for one list item card that carries a room value and a view model. Callers inflate it
 * with the static helpers, supply both values through the abstract setters, and read them back
 * through the getters. The getters return only what a subclass has stored in the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;

public abstract class RoomAvailabilityOverviewItemBinding extends ViewDataBinding {

    public final CardView card;

    protected RoomNameAndId room;

    protected RoomAvailabilityOverviewViewModel viewModel;

    /**
     * Returns the protected room field, which is null until a subclass stores a value.
     */
    public RoomNameAndId getRoom() { return room; }

    public RoomAvailabilityOverviewViewModel getViewModel() { return viewModel; }

    protected RoomAvailabilityOverviewItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

    /**
     * Abstract; whether and when the room field is updated depends on the subclass.
     */
    public abstract void setRoom(RoomNameAndId room);

    public abstract void setViewModel(RoomAvailabilityOverviewViewModel viewModel);

    public static RoomAvailabilityOverviewItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component, which stays null unless the app sets
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoomAvailabilityOverviewItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the item layout resource and wraps its root. For recycler items, attachToRoot
        // is normally false, since the list attaches the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.room_availability_overview_list_item, root, attachToRoot, component);
    }
}
