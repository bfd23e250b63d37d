/*
 * Abstract data-binding base for the room availability search card. It exposes the room-number
 * text field, holds the overview view model, and declares a setter that a subclass implements. The
 * static inflate pair builds an instance from the room_availability_search_card layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;

public abstract class RoomSearchCardBinding extends ViewDataBinding {
    public final EditText roomNumberEditText;

    protected RoomAvailabilityOverviewViewModel mViewModel;

    /**
     * Returns the protected mViewModel field, which is null until it has been set.
     */
    public RoomAvailabilityOverviewViewModel getViewModel() { return mViewModel; }

    protected RoomSearchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText roomNumberEditText, RelativeLayout roomNumberSearchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roomNumberEditText = roomNumberEditText;
    }

    public abstract void setViewModel(RoomAvailabilityOverviewViewModel viewModel);

    public static RoomSearchCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoomSearchCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Inflates room_availability_search_card and casts the binding that inflateInternal
        // returns.
        return (RoomSearchCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.room_availability_search_card, root, attachToRoot, _bindingComponent);
    }
}
