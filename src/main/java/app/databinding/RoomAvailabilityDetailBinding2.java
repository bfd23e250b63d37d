/*
 * Keeps a room-availability detail screen's views in step with a RoomAvailabilityDetailViewModel
 * and a LocationDetails. Setters and LiveData change hooks record pending work as bits in
 * mDirtyFlags and request a rebind, rather than touching views. executeBindings later takes and
 * clears those bits. It reads only the view-model values whose bits are set, re-registers each
 * LiveData it reads in a fixed observer slot from 0 to 6, and pushes the results into the views
 * and the included card header binding. Swipe and header-icon gestures come back through onRefresh
 * and onClick, which forward to the view model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.room_availability.detail.RoomAvailabilityDetailViewModel;
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails;
import com.velsazo.mijnstucommapp.views.CustomHeader;

import java.util.List;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.DetailItem;
import app.bindingadapters.NavigationViewModel;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

public class RoomAvailabilityDetailBinding2 extends RoomAvailabilityDetailBinding implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {

    /**
     * Records that binding slot 1 contains an included card_placeholder layout whose binding is
     * stored in slot 9; mapBindings uses this to create that child binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: 0x1 to 0x40 are the seven observed LiveData slots, 0x80 the
     * location, 0x100 the view model and 0x200 a full invalidation. The starting value of -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    /**
     * Child binding for the included placeholder card; pending state, invalidation and the
     * lifecycle owner are all forwarded to it from this binding.
     */
    private final CardHeaderBinding cardHeaderBinding;
    private final CardView mboundView1;
    private final TextView mboundView2;
    private final CardView mboundView3;
    /**
     * Installed on swipeRefresh during a full bind and routed to onRefresh.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback37;
    /**
     * Installed as the header's left-icon click action during a full bind and routed to onClick.
     */
    private final Runnable mCallback1;

    static {
        // Ten slots, the same count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                1,
                new String[]{"card_placeholder"},
                new int[]{9},
                new int[]{R.layout.card_placeholder});
        sViewsWithIds = null;
    }

    /**
     * Maps the root's view tree into a ten-slot array and hands it to the private constructor,
     * which picks views out by slot index.
     */
    public RoomAvailabilityDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        10,
                        sIncludes,
                        sViewsWithIds));
    }

    private RoomAvailabilityDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves the LiveData observer slots used by onFieldChange cases 0 to 6. Slots 2,
        // 5, 3, 8 and 0 become header, image, progressBar, list and swipeRefresh.
        super(
                bindingComponent,
                root,
                7,
                (CustomHeader) bindings[2],
                (ImageView) bindings[5],
                (ProgressBar) bindings[3],
                (RecyclerView) bindings[8],
                (SwipeRefreshLayout) bindings[0]);
        this.header.setTag(null);
        this.image.setTag(null);
        // Linear layout in slot 1, the slot that holds the included card according to sIncludes.
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Registering it as a contained binding lets the base class treat the card header as a
        // child of this binding.
        this.cardHeaderBinding = (CardHeaderBinding) bindings[9];
        setContainedBinding(this.cardHeaderBinding);
        this.mboundView1 = (CardView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[6];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CardView) bindings[7];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.list.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Both callbacks take this binding as their handler, tagged with ids 1 and 2; neither
        // onRefresh nor onClick reads that id.
        mCallback37 = new RefreshListener(this, 1);
        mCallback1 = new ClickListenerCallback(this, 2);
        // Runs last, after every field is assigned, so the first pass binds everything under the
        // 0x200 bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child counts too: the result is true if either binding still has unapplied work.
        if (cardHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them. 0x200 alone is enough because every
            // mask tested in executeBindings includes it, so all values are recomputed and the
            // one-time listeners are installed again.
            mDirtyFlags = 512;
        }
        cardHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        switch (i) {
            case 0:
                return onChangeEmptyState((LiveData) o, fieldId);
            case 1:
                return onChangeProgressVisible((LiveData) o, fieldId);
            case 2:
                return onChangeLoadingData((LiveData) o, fieldId);
            case 3:
                return onChangeListData((LiveData) o, fieldId);
            case 4:
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData) o, fieldId);
            case 5:
                return onChangeFlagState((LiveData) o, fieldId);
            case 6:
                return onChangeLocationDetails((androidx.lifecycle.MediatorLiveData) o, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyState(LiveData<Boolean> emptyState, int fieldId) {
        // Only fieldId 0, the LiveData value itself, counts as a change; any other id reports
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressVisible(LiveData<Boolean> progressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingData(LiveData<Boolean> loadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListData(LiveData<List<DetailItem>> listData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagState(LiveData<Boolean> flagState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLocationDetails(androidx.lifecycle.MediatorLiveData<LocationDetails> locationDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so its own LiveData observers follow the same lifecycle.
        cardHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 selects the location and 58 the view model; any other id returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (23 == variableId) {
            setLocation((LocationDetails) variable);
        } else if (58 == variableId) {
            setViewModel((RoomAvailabilityDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocation(LocationDetails Location) {
        this.mLocation = Location;
        synchronized (this) {
            // 0x80 feeds both the location name and the image tint, which sit under mask 0x380.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(RoomAvailabilityDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x100 is part of every view-model mask, so a new view model makes all derived values
            // and LiveData registrations be redone.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationDetails location = mLocation;
        RoomAvailabilityDetailViewModel viewModel = mViewModel;
        // 0x380 means the location, the view model or a full invalidation changed. Example: only
        // setLocation ran, so dirtyFlags is 0x80; this becomes 0x80, the name and tint are
        // recomputed, and every view-model branch below is skipped.
        long locationDirtyFlags = dirtyFlags & 0x380L;
        // 0x280 leaves out the view-model bit, so the name is read only when the location itself
        // changed or on a full bind; a null location gives null text.
        String locationName = locationDirtyFlags != 0L && (dirtyFlags & 0x280L) != 0L && location != null
                ? location.getName() : null;
        int viewModelColor;
        boolean viewModelEmptyState;
        List<DetailItem> viewModelListData;
        boolean viewModelRefreshing;
        boolean viewModelFlagStateBoolean;
        int locationIconTint;
        boolean viewModelProgressVisible;

        // 0x3ff covers every input bit; when none is set, all values fall back to their defaults.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // The icon color is read only for a view-model change or a full bind; it is 0 without
            // a view model.
            viewModelColor = (dirtyFlags & 0x300L) != 0L && viewModel != null ? viewModel.getIconColor() : 0;
            if ((dirtyFlags & 0x307L) != 0L) {
                LiveData<Boolean> viewModelLoadingData1 = null;
                if (viewModel != null) {
                    viewModelLoadingData1 = viewModel.loading;
                }
                // Re-registering slot 2 on each pass moves the observer to whatever LiveData the
                // current view model exposes, or drops it when there is none.
                updateLiveDataRegistration(2, viewModelLoadingData1);
                // safeUnbox turns a missing or null Boolean into false, so having no view model
                // reads as not loading.
                boolean viewModelLoadingData = safeUnbox(viewModelLoadingData1 != null ? viewModelLoadingData1.getValue() : null);
                if ((dirtyFlags & 0x305L) != 0L) {
                    boolean notLoading = !viewModelLoadingData;
                    LiveData<Boolean> viewModelEmptyState1 = null;
                    if (viewModel != null) {
                        // Asks for the empty state with the inverse of loading; the result drives
                        // the visibility of both CardViews under mask 0x305.
                        viewModelEmptyState1 = viewModel.getEmptyState(notLoading);
                    }
                    updateLiveDataRegistration(0, viewModelEmptyState1);
                    viewModelEmptyState = safeUnbox(viewModelEmptyState1 != null ? viewModelEmptyState1.getValue() : null);
                } else {
                    viewModelEmptyState = false;
                }
                if ((dirtyFlags & 0x306L) != 0L) {
                    LiveData<Boolean> viewModelProgressVisible1 = null;
                    if (viewModel != null) {
                        // The progress flag comes from the same getEmptyState call, this time
                        // given the loading value itself; it sets the card header's visibility.
                        viewModelProgressVisible1 = viewModel.getEmptyState(viewModelLoadingData);
                    }
                    updateLiveDataRegistration(1, viewModelProgressVisible1);
                    viewModelProgressVisible = safeUnbox(viewModelProgressVisible1 != null ? viewModelProgressVisible1.getValue() : null);
                } else {
                    viewModelProgressVisible = false;
                }
            } else {
                viewModelProgressVisible = false;
                viewModelEmptyState = false;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData<List<DetailItem>> viewModelListData1 = null;
                if (viewModel != null) {
                    viewModelListData1 = viewModel.detailItems();
                }
                updateLiveDataRegistration(3, viewModelListData1);
                // A null LiveData or a null value both hand a null list to setItems.
                if (viewModelListData1 != null) {
                    viewModelListData = viewModelListData1.getValue();
                } else {
                    viewModelListData = null;
                }
            } else {
                viewModelListData = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData viewModelRefreshing1 = null;
                if (viewModel != null) {
                    // Slot 4 observes the same loading LiveData as slot 2, here to drive
                    // swipeRefresh's spinner.
                    viewModelRefreshing1 = viewModel.loading;
                }
                updateLiveDataRegistration(4, viewModelRefreshing1);
                viewModelRefreshing = safeUnbox(viewModelRefreshing1 != null ? (Boolean) viewModelRefreshing1.getValue() : null);
            } else {
                viewModelRefreshing = false;
            }
            if ((dirtyFlags & 0x360L) != 0L) {
                LiveData viewModelLocationDetails = null;
                if (viewModel != null) {
                    viewModelLocationDetails = viewModel.getLocationDetails();
                }
                updateLiveDataRegistration(6, viewModelLocationDetails);
                // The view model's location details go into another getEmptyState overload; slot 6
                // watches the details and slot 5 watches the resulting flag, which drives the
                // progress bar animation.
                LocationDetails locationDetails = viewModelLocationDetails != null
                        ? (LocationDetails) viewModelLocationDetails.getValue() : null;
                LiveData<Boolean> viewModelFlagState1 = null;
                if (viewModel != null) {
                    viewModelFlagState1 = viewModel.getEmptyState(locationDetails);
                }
                updateLiveDataRegistration(5, viewModelFlagState1);
                viewModelFlagStateBoolean = safeUnbox(viewModelFlagState1 != null ? viewModelFlagState1.getValue() : null);
            } else {
                viewModelFlagStateBoolean = false;
            }
            if (locationDirtyFlags != 0L && viewModel != null) {
                // The tint comes from the bound location variable, not from the view model's
                // details, and is recomputed whenever any 0x380 bit is set; it is 0 without a view
                // model.
                locationIconTint = viewModel.getStatusColor(location);
            } else {
                locationIconTint = 0;
            }
        } else {
            viewModelProgressVisible = false;
            locationIconTint = 0;
            viewModelListData = null;
            viewModelRefreshing = false;
            viewModelFlagStateBoolean = false;
            viewModelColor = 0;
            viewModelEmptyState = false;
        }
        // Only invalidateAll sets 0x200, so the back action, its description, the card icon and
        // subtitle, and the refresh listener are applied once per full invalidation rather than on
        // every change.
        if ((dirtyFlags & 0x200L) != 0) {
            CustomHeader.bindLeftIconClickRunnable(this.header, this.mCallback1);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            this.cardHeaderBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_search));
            this.cardHeaderBinding.setSubtitle(this.getRoot().getResources().getString(R.string.room_availability_detail_no_result));
            this.swipeRefresh.setOnRefreshListener(this.mCallback37);
        }
        if (locationDirtyFlags != 0L) {
            BindingAdapters.setImageTint(this.image, locationIconTint);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.cardHeaderBinding.setColor(viewModelColor);
        }
        if ((dirtyFlags & 0x306L) != 0) {
            // The whole card header root is shown or hidden by the progress flag.
            BindingAdapters.setVisible(this.cardHeaderBinding.getRoot(), viewModelProgressVisible);
        }
        if ((dirtyFlags & 0x305L) != 0) {
            BindingAdapters.setVisible(this.mboundView1, viewModelEmptyState);
            BindingAdapters.setVisible(this.mboundView3, viewModelEmptyState);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, locationName);
        }
        if ((dirtyFlags & 0x360L) != 0) {
            BindingAdapters.setProgressAnimated(this.progressBar, viewModelFlagStateBoolean);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdapters.setItems(this.list, viewModelListData);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.swipeRefresh.setRefreshing(viewModelRefreshing);
        }
        // Runs the child's pending bindings now, so the color, icon and subtitle set above appear
        // in the same pass.
        executeBindingsOn(this.cardHeaderBinding);
    }

    @Override
    public final void onRefresh(int callbackArg_0) {
        // A swipe-to-refresh gesture calls dismissLoading on the current view model; with no view
        // model it does nothing.
        RoomAvailabilityDetailViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dismissLoading();
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        // A header left-icon click reads mViewModel as a NavigationViewModel and calls its
        // onRefresh; with no view model nothing happens.
        NavigationViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }
}
