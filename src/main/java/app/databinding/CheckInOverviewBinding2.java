/*
 * Binds the check-in overview screen's views to a CheckInOverviewViewModel. It observes eight
 * LiveData values of the view model, each in its own local slot 0–7, and records which of them
 * changed as bits in pendingDirtyFlags. Change callbacks and setViewModel only set bits and
 * request a rebind. executeBindings then takes the bits under the lock, re-reads only the values
 * those bits touch, and pushes them into the header, progress bar, list, swipe layout and the
 * included placeholder binding. Header icon clicks and swipe refresh come back through onClick and
 * onRefresh, which forward to the current view model if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

import java.util.List;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

/**
 * Implements both listener interfaces so the refresh listener and the two header callbacks built
 * in the constructor can route events back here by action id: 1 is refresh, 2 is the left icon and
 * 3 is the right icon.
 */
public class CheckInOverviewBinding2 extends CheckInOverviewBinding implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEWS_WITH_IDS;
    // Bits of the bindings that still have to be evaluated
    private long pendingDirtyFlags;
    private final RelativeLayout contentLayout;
    /**
     * Child binding of the included placeholder; pending state, lifecycle owner and invalidation
     * are forwarded to it so both rebind together.
     */
    private final CardPlaceholderBinding cardPlaceholder;
    /**
     * Created once in the constructor, but attached to the views only when the 0x200 block in
     * executeBindings runs.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final Runnable leftIconCallback;
    private final Runnable rightIconCallback;

    static {
        // Six view slots; slot 1, the content layout, includes card_placeholder_full_screen, and
        // that layout's binding is stored in slot 5.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"card_placeholder_full_screen"}, new int[]{5}, new int[]{R.layout.card_placeholder_full_screen});
        VIEWS_WITH_IDS = null;
    }

    public CheckInOverviewBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array from the tagged views under root: 0 swipe layout, 1
        // content layout, 2 header, 3 progress bar, 4 list, 5 placeholder binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private CheckInOverviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots that onFieldChange tells apart.
        super(bindingComponent, root, 8
                , (CustomHeader) bindings[2]
                , (ProgressBar) bindings[3]
                , (RecyclerViewWithTransparentHeader) bindings[4]
                , (SwipeRefreshLayout) bindings[0]
        );
        // -1 marks every bit dirty while the fields are set up; invalidateAll at the end replaces
        // it with 0x200.
        this.pendingDirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.header.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.cardPlaceholder = (CardPlaceholderBinding) bindings[5];
        // Makes this binding the parent of the included placeholder binding.
        setContainedBinding(this.cardPlaceholder);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The action ids given here come back as actionId in onRefresh and onClick.
        this.refreshListener = new RefreshListener(this, 1);
        this.leftIconCallback = new ClickListenerCallback(this, 2);
        this.rightIconCallback = new ClickListenerCallback(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock and the placeholder is asked outside it; pending
        // work in either one reports true.
        synchronized (this) {
            if (this.pendingDirtyFlags != 0) {
                return true;
            }
        }
        if (cardPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x200 alone is enough, because every mask in
            // executeBindings includes it, so every value is re-read and the one-time listener
            // setup runs.
            this.pendingDirtyFlags = 512L;
        }
        this.cardPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each case marks that slot's bit; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIsCheckedIn((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeHasNoInternet((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeSpaceRegistrations((LiveData<List<SpaceRegistration>>) object, fieldId);
            case 3:
                return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeIsBack((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeOverviewStatus((LiveData<NavigationViewModel.ConnectionState>) object, fieldId);
            case 6:
                return onChangeCount((LiveData<Integer>) object, fieldId);
            case 7:
                return onChangeIsRefreshing((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSpaceRegistrations(LiveData<List<SpaceRegistration>> LiveData_0, int fieldId) {
        // fieldId 0 means the observed LiveData itself emitted; other ids are ignored. Returning
        // true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsBack(MutableLiveData<Boolean> LiveData_0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOverviewStatus(LiveData<NavigationViewModel.ConnectionState> LiveData_0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(MutableLiveData<Boolean> LiveData_0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(LiveData<Integer> LiveData_0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsCheckedIn(LiveData<Boolean> LiveData_0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsRefreshing(LiveData<Boolean> LiveData_0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasNoInternet(LiveData<Boolean> LiveData_0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The placeholder gets the same owner so its own LiveData observers follow the same
        // lifecycle.
        cardPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valueResolved = false;
        // 58 is the variable id of viewModel; any other id is reported as not handled.
        if (58 == variableId) {
            setViewModel((CheckInOverviewViewModel) variable);
            valueResolved = true;
        }
        return valueResolved;
    }

    @Override
    public final void onRefresh(int actionId) {
        // A swipe on the refresh layout calls dismissLoading on the current view model; with no
        // view model the gesture does nothing here.
        CheckInOverviewViewModel ViewModel_0 = this.viewModel;
        boolean ListenerUtil_0 = ViewModel_0 != null;
        if (ListenerUtil_0) {
            ViewModel_0.dismissLoading();
        }
    }

    @Override
    public final void onClick(int actionId) {
        // Action 2 is the header's left icon and 3 its right icon; any other id does nothing.
        switch (actionId) {
            case 2:
                NavigationViewModel navigationViewModel = this.viewModel;
                boolean ListenerUtil_1 = navigationViewModel != null;
                if (ListenerUtil_1) {
                    // The left icon acts only if both the view model and its
                    // fragmentOpenedViaBottomBar LiveData are present.
                    LiveData<Boolean> status = navigationViewModel.fragmentOpenedViaBottomBar;
                    ListenerUtil_1 = status != null;
                    if (ListenerUtil_1) {
                        Boolean statusState = status.getValue();
                        // An unset offlineCached value counts as false. When the value is true,
                        // the left click does nothing.
                        if (!ViewDataBinding.safeUnbox(statusState)) {
                            navigationViewModel.onRefresh();
                        }
                    }
                }
                break;
            case 3:
                // The right icon opens the QR code scanner, but only when a view model is set.
                CheckInOverviewViewModel ViewModel_0 = this.viewModel;
                boolean ListenerUtil_0 = ViewModel_0 != null;
                if (ListenerUtil_0) {
                    ViewModel_0.openQrCodeScanner();
                }
        }
    }

    public void setViewModel(CheckInOverviewViewModel viewModel) {
        // Only 0x100 is set; because every value mask contains 0x100, the next pass re-reads each
        // LiveData from the new model and re-registers the observers on it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingDirtyFlags |= 0x100;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean statusVisible = false;
        int refreshIconResId = 0;
        List<SpaceRegistration> list = null;
        int accessDescription = 0;
        Integer countSafeValue_1 = null;
        long dirtyFlags = 0;
        CheckInOverviewViewModel ViewModel_0 = null;
        int iconResId = 0;
        NavigationViewModel.ConnectionState navigationViewModelConnectionState = null;
        MutableLiveData<Boolean> isBackLiveData = null;
        LiveData<NavigationViewModel.ConnectionState> navigationViewModelConnectionState_LiveData = null;
        boolean refreshVisible = false;
        MutableLiveData<Boolean> isLoadingLiveData = null;
        int cardPlaceholderMargin = 0;
        LiveData<List<SpaceRegistration>> spaceRegistrations_LiveData = null;
        boolean hasCheckedIn = false;
        LiveData<Boolean> booleanLiveData_1 = null;
        LiveData<Boolean> booleanLiveData_2 = null;
        LiveData<Boolean> booleanLiveData_3 = null;
        boolean booleanSafeValue_2 = false;
        boolean booleanSafeValue_3 = false;
        LiveData<Integer> countLiveData_1 = null;
        boolean ListenerUtil_2 = false;
        synchronized (this) {
            // The bits are taken and cleared together under the lock; a change that arrives during
            // this pass sets fresh bits and causes another pass.
            dirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0;
        }
        ViewModel_0 = this.viewModel;
        // 0x3ff covers every bit, and each inner block tests only the bits whose values it reads.
        // Example: a loading change sets 0x8, so only the 0x308 block runs and only setRefreshing
        // is applied below.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // Runs for check-ins (0x4), empty state (0x2), a new model or a full refresh. The
            // empty-state LiveData is requested with the current list, so a new list also
            // re-registers slot 1.
            if ((dirtyFlags & 0x306L) != 0L) {
                if (ViewModel_0 != null) {
                    spaceRegistrations_LiveData = ViewModel_0.getCheckIns();
                }
                // Re-registering on each pass keeps slot 2 watching whatever LiveData the current
                // model returns; with a null model the slot is given null.
                updateLiveDataRegistration(2, spaceRegistrations_LiveData);
                if (spaceRegistrations_LiveData != null) {
                    list = spaceRegistrations_LiveData.getValue();
                }
                if (ViewModel_0 != null) {
                    booleanLiveData_1 = ViewModel_0.getEmptyState(list);
                }
                updateLiveDataRegistration(1, booleanLiveData_1);
                Boolean booleanLiveData_1_d = null;
                if (booleanLiveData_1 != null) {
                    booleanLiveData_1_d = booleanLiveData_1.getValue();
                }
                // safeUnbox turns a missing value into false.
                hasCheckedIn = ViewDataBinding.safeUnbox(booleanLiveData_1_d);
            }
            // These come only from the view model itself, so they change only with a new model or
            // a full refresh.
            if ((dirtyFlags & 0x300L) != 0) {
                if (ViewModel_0 != null) {
                    cardPlaceholderMargin = ViewModel_0.getDimensionWithStatusBar(R.dimen.zero_dp);
                }
                if (ViewModel_0 != null) {
                    iconResId = ViewModel_0.getIconColor();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (ViewModel_0 != null) {
                    isLoadingLiveData = ViewModel_0.loading;
                }
                updateLiveDataRegistration(3, isLoadingLiveData);
                Boolean isLoadingValue = null;
                if (isLoadingLiveData != null) {
                    isLoadingValue = isLoadingLiveData.getValue();
                }
                refreshVisible = ViewDataBinding.safeUnbox(isLoadingValue);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (ViewModel_0 != null) {
                    isBackLiveData = ViewModel_0.fragmentOpenedViaBottomBar;
                }
                updateLiveDataRegistration(4, isBackLiveData);
                Boolean isBackLiveData_d = null;
                if (isBackLiveData != null) {
                    isBackLiveData_d = isBackLiveData.getValue();
                }
                // true gives the left icon ic_attendance with description 0; false gives
                // ic_chevron_left with the back description.
                statusVisible = ViewDataBinding.safeUnbox(isBackLiveData_d);
                if ((dirtyFlags & 0x310L) != 0L) {
                    if (statusVisible) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                accessDescription = statusVisible ? 0 : R.string.access_content_description_icon_back;
                refreshIconResId = statusVisible ? R.drawable.ic_attendance : R.drawable.ic_chevron_left;
            }
            // The connection state feeds three outputs with different masks: list visibility
            // (0x321), placeholder enabled (0x320) and placeholder visibility (0x3a0).
            if ((dirtyFlags & 0x3a1L) != 0L) {
                if (ViewModel_0 != null) {
                    navigationViewModelConnectionState_LiveData = ViewModel_0.getConnectionState();
                }
                updateLiveDataRegistration(5, navigationViewModelConnectionState_LiveData);
                if (navigationViewModelConnectionState_LiveData != null) {
                    navigationViewModelConnectionState = navigationViewModelConnectionState_LiveData.getValue();
                }
                if ((dirtyFlags & 0x321L) != 0L) {
                    // The list's loading-state LiveData is chosen by whether the state is
                    // DONT_SHOW, and that LiveData's own emissions are watched in slot 0.
                    boolean ListenerUtil_0 = navigationViewModelConnectionState == NavigationViewModel.ConnectionState.DONT_SHOW;
                    if (ViewModel_0 != null) {
                        booleanLiveData_2 = ViewModel_0.getLoadingState(ListenerUtil_0);
                    }
                    updateLiveDataRegistration(0, booleanLiveData_2);
                    Boolean booleanLiveData_2_d = null;
                    if (booleanLiveData_2 != null) {
                        booleanLiveData_2_d = booleanLiveData_2.getValue();
                    }
                    booleanSafeValue_2 = ViewDataBinding.safeUnbox(booleanLiveData_2_d);
                }
                if ((dirtyFlags & 0x320L) != 0L) {
                    // The placeholder is enabled for every state except NO_INTERNET, including a
                    // null state.
                    boolean ListenerUtil_1 = navigationViewModelConnectionState == NavigationViewModel.ConnectionState.NO_INTERNET;
                    if ((dirtyFlags & 0x320L) != 0L) {
                        if (ListenerUtil_1) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    ListenerUtil_2 = !(ListenerUtil_1);
                }
                if ((dirtyFlags & 0x3a0L) != 0L) {
                    // The placeholder uses the opposite argument and is watched in slot 7.
                    // Example: DONT_SHOW asks getLoadingState(true) for the list and
                    // getLoadingState(false) for the placeholder.
                    boolean ListenerUtil_3 = navigationViewModelConnectionState != NavigationViewModel.ConnectionState.DONT_SHOW;
                    if (ViewModel_0 != null) {
                        booleanLiveData_3 = ViewModel_0.getLoadingState(ListenerUtil_3);
                    }
                    updateLiveDataRegistration(7, booleanLiveData_3);
                    Boolean booleanLiveData_3_d = null;
                    if (booleanLiveData_3 != null) {
                        booleanLiveData_3_d = booleanLiveData_3.getValue();
                    }
                    booleanSafeValue_3 = ViewDataBinding.safeUnbox(booleanLiveData_3_d);
                }
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                if (ViewModel_0 != null) {
                    // The empty message value is passed to setCount as an Integer and may be null.
                    countLiveData_1 = ViewModel_0.getEmptyMessage();
                }
                updateLiveDataRegistration(6, countLiveData_1);
                if (countLiveData_1 != null) {
                    countSafeValue_1 = countLiveData_1.getValue();
                }
            }
        }
        // Runs only after invalidateAll, so the listeners, the right-icon description and the
        // placeholder icon are set once rather than on each model change.
        if ((dirtyFlags & 0x200L) != 0L) {
            CustomHeader.bindLeftIconClickRunnable(this.header, this.leftIconCallback);
            CustomHeader.bindRightIconClickRunnable(this.header, this.rightIconCallback);
            CustomHeader.bindRightIconDescription(this.header, R.string.access_content_description_icon_check_in_dashboard);
            this.cardPlaceholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_attendance));
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            this.header.setIconLeft(refreshIconResId);
            CustomHeader.bindLeftIconDescription(this.header, accessDescription);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            BindingAdapters.setMarginTop(this.cardPlaceholder.getRoot(), cardPlaceholderMargin);
            this.cardPlaceholder.setColorRes(iconResId);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.cardPlaceholder.setEnabledFlag(ListenerUtil_2);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            this.cardPlaceholder.setCount(countSafeValue_1);
        }
        if ((dirtyFlags & 0x3a0L) != 0L) {
            BindingAdapters.setVisible(this.cardPlaceholder.getRoot(), booleanSafeValue_3);
        }
        // The progress bar is animated from the empty-state value computed above.
        if ((dirtyFlags & 0x306L) != 0L) {
            BindingAdapters.setProgressAnimated(this.progressBar, hasCheckedIn);
        }
        if ((dirtyFlags & 0x321L) != 0L) {
            BindingAdapters.setVisible(this.recyclerView, booleanSafeValue_2);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            this.refreshLayout.setRefreshing(refreshVisible);
        }
        // Runs the placeholder's pending bindings now, so it shows the values set above within
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.cardPlaceholder);
    }
}
