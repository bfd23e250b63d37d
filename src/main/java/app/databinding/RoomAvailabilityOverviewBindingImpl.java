/*
 * Binds a screen made of a swipe-refresh layout, a header, a recycler view and an included
 * placeholder card to a view model whose LiveData fields drive it. Each of eight LiveData inputs
 * is observed in its own registration slot. A change marks one bit in mDirtyFlags, and the rebind
 * that requestRebind schedules runs executeBindings. That method recomputes only the value groups
 * whose mask meets the dirty bits and pushes those values to the views. Setting the view model or
 * calling invalidateAll marks a bit that every group shares; the invalidate bit alone also
 * attaches the refresh and header-click listeners, which call back into onRefresh and onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import java.util.List;

public class RoomAvailabilityOverviewBindingImpl extends RoomAvailabilityOverviewBinding implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry for each of the five bound views. It places the
        // placeholder card layout inside bound view 1 (contentLayout) and gives it binding index
        // 4, which the constructor reads back as bindings[4].
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"card_placeholder_full_screen_no_margin"}, new int[]{4}, new int[]{R.layout.card_placeholder_full_screen_no_margin});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final com.velsazo.mijnstucommapp.views.CustomHeader header;
    /** The included placeholder card layout. */
    @NonNull
    private final ContentCardBinding cardPlaceholder;
    /**
     * Created once in the constructor with source id 1 and attached to refreshLayout only on the
     * first bind, so a swipe ends up in onRefresh.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Uses source id 2 and is handed to the header's left icon on the first bind, so taps on that
     * icon reach onClick.
     */
    @Nullable
    private final Runnable headerBackListener;

    public RoomAvailabilityOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-slot array by binding index, with
        // the inflated placeholder binding at index 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoomAvailabilityOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData registration slots, matching local field ids 0 to 7 in
        // onFieldChange; bindings[3] and bindings[0] become the inherited recyclerView and
        // refreshLayout.
        super(bindingComponent, root, 8
            , (com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        // The binding markers in the view tags are only needed for mapping, so they are cleared
        // once the views are held in fields.
        this.contentLayout.setTag(null);
        this.cardPlaceholder = (ContentCardBinding) bindings[4];
        // Makes this binding the card's container, so rebind requests from the card are routed
        // through this binding.
        setContainedBinding(this.cardPlaceholder);
        this.header = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[2];
        this.header.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new RefreshListener(this, 1);
        headerBackListener = new ClickListenerCallback(this, 2);
        invalidateAll();
    }

    /**
     * One bit per input: 0x1 online, 0x2 loading, 0x4 slot 2, 0x8 fragmentOpenedViaBottomBar, 0x10
     * isRoomsEmpty, 0x20 connectionState, 0x40 empty-state message, 0x80 rooms, 0x100 view model
     * replaced, 0x200 full invalidate. Access is guarded by this object's lock, because change
     * callbacks and setters mark bits while executeBindings reads them.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. The 0x200 bit alone is enough, because every group
            // mask in executeBindings includes it, so all values recompute and the listeners are
            // attached.
            mDirtyFlags = 0x200L;
        }
        cardPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending here, since the card's values are
        // flushed at the end of executeBindings.
        if (cardPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that any LiveData the card observes uses the same lifecycle owner.
        cardPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. fieldId 0 means
        // the LiveData value itself changed; any other fieldId marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onIsOnlineChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                // Slot 2 is registered with viewModel.empty in executeBindings, so a change there
                // sets 0x4, which drives refreshLayout.setRefreshing.
                return onRefreshingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onNavigationStateChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onIsEmptyChanged((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onBannerStateChanged((LiveData<NavigationViewModel.ConnectionState>) object, fieldId);
            case 6 :
                return onMessageIdChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onRoomsChanged((androidx.lifecycle.MediatorLiveData<List<RoomNameAndId>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each change handler below only ORs in its own bit; the recompute is deferred to
     * executeBindings.
     */
    private boolean onMessageIdChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNavigationStateChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsOnlineChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsEmptyChanged(LiveData<Boolean> empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onRoomsChanged(androidx.lifecycle.MediatorLiveData<List<RoomNameAndId>> rooms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onBannerStateChanged(LiveData<NavigationViewModel.ConnectionState> bannerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller knows that variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 58 is the id of the view model variable
        if (58 == variableId) {
            setViewModel((RoomAvailabilityOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RoomAvailabilityOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 lies in every group mask (0x300 is common to all of them). A new view model
            // therefore re-registers all eight LiveData slots, which moves the observers off the
            // old one.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a bit marked during this pass triggers a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomAvailabilityOverviewViewModel viewModel = this.viewModel;
        int overscanOverScrollMode;
        boolean emptyEmpty;
        int headerIconDescription;
        boolean emptyEmpty4;
        NavigationViewModel.ConnectionState bannerState;
        int isBannerVisible;
        int iconColor;
        List<RoomNameAndId> roomsRooms;
        boolean offlineOffline;
        int headerIcon;
        // 0x3ff covers every input bit. Bits from 0x400 up are set only on the local copy to
        // record which branch a value took, and of these only 0x4000 and 0x8000 are read again
        // below.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x341 is online (0x1) | message (0x40) | view model (0x100) | invalidate (0x200),
            // the inputs that make up the placeholder title.
            if ((dirtyFlags & 0x341L) != 0) {
                LiveData<Boolean> offline;
                if (viewModel != null) {
                    offline = viewModel.online;
                }
                else {
                    offline = null;
                }
                // With a null view model the slot is registered with null, which drops any
                // observer left from before.
                updateLiveDataRegistration(0, offline);
                // safeUnbox turns a null LiveData or an unset value into false.
                offlineOffline = ViewDataBinding.safeUnbox(offline != null ? offline.getValue() : null);
                if((dirtyFlags & 0x341L) != 0) {
                    if(offlineOffline) {
                            // 0x8000 records that online is true; further down it selects the
                            // empty-state message as the title.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            else {
                offlineOffline = false;
            }

            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Boolean> loading;
                if (viewModel != null) {
                    loading = viewModel.loading;
                }
                else {
                    loading = null;
                }
                updateLiveDataRegistration(1, loading);
                boolean loadingLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if((dirtyFlags & 0x302L) != 0) {
                    if(loadingLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: loading true gives OVER_SCROLL_NEVER; false or unset gives
                // OVER_SCROLL_ALWAYS.
                overscanOverScrollMode = loadingLoading ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS;
            }
            else {
                overscanOverScrollMode = 0;
            }

            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Boolean> empty;
                if (viewModel != null) {
                    empty = viewModel.empty;
                }
                else {
                    empty = null;
                }
                updateLiveDataRegistration(2, empty);
                emptyEmpty = ViewDataBinding.safeUnbox(empty != null ? empty.getValue() : null);
            }
            else {
                emptyEmpty = false;
            }

            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Boolean> offlineCached;
                if (viewModel != null) {
                    offlineCached = viewModel.fragmentOpenedViaBottomBar;
                }
                else {
                    offlineCached = null;
                }
                updateLiveDataRegistration(3, offlineCached);
                boolean offlineCachedOfflineCached = ViewDataBinding.safeUnbox(offlineCached != null ? offlineCached.getValue() : null);

                if((dirtyFlags & 0x308L) != 0) {
                    if(offlineCachedOfflineCached) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Example: fragmentOpenedViaBottomBar true shows ic_locations with description 0;
                // false or unset shows the left chevron with the back content description.
                headerIcon = offlineCachedOfflineCached ? R.drawable.ic_locations : R.drawable.ic_chevron_left;
                headerIconDescription = !offlineCachedOfflineCached ? R.string.access_content_description_icon_back : 0;
            }
            else {
                headerIcon = 0;
                headerIconDescription = 0;
            }

            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Boolean> empty;
                if (viewModel != null) {
                    empty = viewModel.isRoomsEmpty();
                }
                else {
                    empty = null;
                }
                updateLiveDataRegistration(4, empty);
                // An unset value counts as false, and the result becomes the card's selected
                // state.
                emptyEmpty4 = ViewDataBinding.safeUnbox(empty != null ? empty.getValue() : null);

                if((dirtyFlags & 0x310L) != 0) {
                    if(emptyEmpty4) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            else {
                emptyEmpty4 = false;
            }

            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<NavigationViewModel.ConnectionState> connectionState;
                if (viewModel != null) {
                    connectionState = viewModel.connectionState();
                }
                else {
                    connectionState = null;
                }
                updateLiveDataRegistration(5, connectionState);

                if (connectionState != null) {
                    bannerState = connectionState.getValue();
                }
                else {
                    bannerState = null;
                }
                // A null state compares unequal to DONT_SHOW, so with no value the card is
                // VISIBLE.
                boolean bannerStateDontShow = bannerState == NavigationViewModel.ConnectionState.DONT_SHOW;
                if((dirtyFlags & 0x320L) != 0) {
                    if(bannerStateDontShow) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                isBannerVisible = bannerStateDontShow ? View.GONE : View.VISIBLE;
            }
            else {
                bannerState = null;
                isBannerVisible = 0;
            }

            // getIconColor is read directly, not observed, so it is read again only when the view
            // model or invalidate bit is set.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                iconColor = viewModel.getIconColor();
            }
            else {
                iconColor = 0;
            }

            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<List<RoomNameAndId>> rooms;
                if (viewModel != null) {
                    rooms = viewModel.getRooms();
                }
                else {
                    rooms = null;
                }
                // A null list is passed through to updateRooms as null.
                updateLiveDataRegistration(7, rooms);

                if (rooms != null) {
                    roomsRooms = rooms.getValue();
                }
                else {
                    roomsRooms = null;
                }
            }
            else {
                roomsRooms = null;
            }
        }
        else {
            // No input bit is set. The defaults here are never pushed, because each view update
            // below checks the same masks.
            bannerState = null;
            isBannerVisible = 0;
            headerIcon = 0;
            emptyEmpty = false;
            offlineOffline = false;
            overscanOverScrollMode = 0;
            roomsRooms = null;
            headerIconDescription = 0;
            iconColor = 0;
            emptyEmpty4 = false;
        }
        String placeholderText;
        // 0x8000 is set only inside the 0x341 block when online is true, so the message LiveData
        // is observed only in that case. Its integer value is used as a string resource id.
        if ((dirtyFlags & 0x8000L) != 0) {
            LiveData<Integer> messageId;
            if (viewModel != null) {
                messageId = viewModel.getEmptyStateMessage();
            }
            else {
                messageId = null;
            }
            updateLiveDataRegistration(6, messageId);
            int messageIdValue = ViewDataBinding.safeUnbox(messageId != null ? messageId.getValue() : null);
            placeholderText = getRoot().getContext().getString(messageIdValue);
        }
        else {
            placeholderText = null;
        }
        // Example: online false sets 0x4000 and the title becomes the no-internet string; online
        // true keeps the message text from above.
        if ((dirtyFlags & 0x341L) != 0) {
            if (!offlineOffline) {
                placeholderText = getRoot().getResources().getString(R.string.room_availability_empty_state_no_internet);
            }
        }
        else {
            placeholderText = null;
        }
        if ((dirtyFlags & 0x320L) != 0) {
                // The card root's visibility and the recycler view's layout mode both follow the
                // same connection state.
                this.cardPlaceholder.getRoot().setVisibility(isBannerVisible);
                BindingAdapters.setLayoutMode(recyclerView, bannerState);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                cardPlaceholder.setSelected(emptyEmpty4);
        }
        if ((dirtyFlags & 0x300L) != 0) {
                cardPlaceholder.setCount(iconColor);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // one-time setup on the first bind
                cardPlaceholder.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_search));
                cardPlaceholder.setRatio(getRoot().getResources().getDimension(R.dimen.zero_dp));
                // The listeners are attached only under the invalidate bit, so a new view model
                // does not attach them again. They read viewModel when they fire instead.
                CustomHeader.bindLeftIconClickRunnable(this.header, headerBackListener);
                refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x341L) != 0) {
                cardPlaceholder.setTitle(placeholderText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                this.header.setIconLeft(headerIcon);
                CustomHeader.bindLeftIconDescription(this.header, headerIconDescription);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // setOverScrollMode exists only from SDK level 9 onward.
            if(ViewDataBinding.getBuildSdkInt() >= 9) {
                    recyclerView.setOverScrollMode(overscanOverScrollMode);
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {
                // This runs on a rooms change (0x80) or on any view model or full rebind.
                RoomAvailabilityOverviewFragment.updateRooms(recyclerView, roomsRooms);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                // emptyEmpty comes from slot 2 (viewModel.empty), not from isRoomsEmpty.
                refreshLayout.setRefreshing(emptyEmpty);
        }
        // Flushes the values just set on the card in this same pass, instead of waiting for the
        // card's own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.cardPlaceholder);
    }
    @Override
    public final void onRefresh(int sourceId) {
        if(viewModel != null) {
                viewModel.dismissLoading();
        }
    }
    @Override
    public final void onClick(int sourceId) {
        if(viewModel != null) {
            // An unset offlineCached value counts as false. onRefresh is only called when it is
            // false.
            if(viewModel.fragmentOpenedViaBottomBar != null && !ViewDataBinding.safeUnbox(viewModel.fragmentOpenedViaBottomBar.getValue())) {
                viewModel.onRefresh();
            }
        }
    }
}
