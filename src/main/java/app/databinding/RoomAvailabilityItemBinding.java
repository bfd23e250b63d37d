/*
 * Binds one list row to a room: it shows the room's name and routes a tap on the row to the view
 * model with that room. Setting the room marks the name for rebinding, while setting the view
 * model only marks a bit that no view depends on. The click handler reads both fields when the tap
 * happens. No LiveData is observed, so the flags change only through the setters and
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;
import listeners.ClickListenerCallbackWithView;

public class RoomAvailabilityItemBinding extends RoomAvailabilityOverviewItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no views looked up by id; the three slots are found through
        // their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final RelativeLayout container;
    private final TextView nameText;
    // OnClickListener
    private final View.OnClickListener mCallback6;

    public RoomAvailabilityItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RoomAvailabilityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
        );
        this.card.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // OnClickListener
        this.mCallback6 = new ClickListenerCallbackWithView(this, 1);
        // Sets 0x4, so the first pass attaches the click listener and binds the name.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the room variable and 58 the view model; any other id returns false.
        if (23 == variableId) {
            setRoom((RoomNameAndId) variable);
        }
        else if (58 == variableId) {
            setViewModel((RoomAvailabilityOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setRoom(RoomNameAndId room) {
        this.room = room;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RoomAvailabilityOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 appears in no mask in executeBindings, so this rebind changes no view; the new
            // view model is picked up by the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String roomName = null;
        RoomNameAndId room = this.room;
        // 0x5 is room or full invalidation. A null room still enters the branch at 505 and sets
        // the text to null.
        long roomFlags = dirtyFlags & 0x5L;

        if (roomFlags != 0 && room != null) {
            roomName = room.getName();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached once per invalidation and reads room and view model at
            // click time.
            this.container.setOnClickListener(mCallback6);
        }
        if (roomFlags != 0) {
            TextViewBindingAdapter.setText(this.nameText, roomName);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        RoomNameAndId room = this.room;
        boolean viewModelJavaLangObjectNull = false;
        RoomAvailabilityOverviewViewModel viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With a null view model the tap does nothing; otherwise the current room, possibly null,
        // is passed on and the clicked view is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.openRoomDetails(room);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
