/*
 * Binds a buddy screen layout to a BuddyBeginnerViewModel. It drives the header icon, title and
 * click action, a pull-to-refresh layout and a progress bar, plus a full-screen placeholder card
 * included from another layout. It also sets the visibility of the buddy container, the overview
 * card and the list. Eight LiveData slots are observed, and each change handler only ORs one bit
 * into dirtyFlags. executeBindings later snapshots and clears those bits, re-reads just the
 * affected LiveData values and pushes them to the views. Setting the view model or calling
 * invalidateAll sets bits that every block tests, so every value is recomputed. The included
 * placeholder binding shares the lifecycle owner and is flushed at the end of each pass.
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
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel;
import com.velsazo.mijnstucommapp.models.buddy.Buddy;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import java.util.List;

public class BuddyBeginnerBinding2 extends BuddyBeginnerBinding implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Click callback for the header's left icon; created once in the constructor and attached to
     * the header only on the full-invalidation pass (bit 512).
     */
    private final Runnable headerAction;
    /**
     * Pull-to-refresh callback; like headerAction it is attached only when bit 512 is set.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Pending-change bits: 1, 2, 4, 8, 16, 32, 64 and 128 mark observed slots 0 to 7 in order, 256
     * a new view model and 512 a full invalidation; every read and write happens under
     * synchronized(this).
     */
    private long dirtyFlags;
    private final LinearLayout contentLayout;
    private final CardPlaceholderBinding placeholderCard;
    private final LinearLayout buddyContainer;
    private final CardView overviewCard;

    static {
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The view at binding index 3 includes card_placeholder_full_screen, and that included
        // binding is stored at index 9 of the 13-entry bindings array.
        includes.setIncludes(3, new String[] {"card_placeholder_full_screen"}, new int[] {9}, new int[] {R.layout.card_placeholder_full_screen});
        // Views that carry an id but no binding expressions are mapped to fixed indices 10 to 12
        // so the constructor can hand them to the superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nsvwth_buddy_beginner, 10);
        viewsWithIds.put(R.id.tv_buddy_overview_content, 11);
        viewsWithIds.put(R.id.cv_buddy_overview, 12);
    }

    public BuddyBeginnerBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills a 13-entry array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    /**
     * Slot 3 holds vm.getBuddies(); bit 8 makes the next pass re-read the list and ask for a fresh
     * empty-state LiveData. Only fieldId 0 is handled; any other id returns false and leaves the
     * flags unchanged.
     */
    private boolean onChangeBuddiesList(MediatorLiveData<List<Buddy>> buddies, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Observed slot 2 is bound to vm.fragmentOpenedViaBottomBar despite the name. Bit 4 drives the header icon and
     * its description.
     */
    private boolean onChangeLoadingState(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 6 holds vm.getSelectedBuddyTitle(); bit 64 re-sets only the header title.
     */
    private boolean onChangeTitle(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Observed slot 1 is vm.loading. Bit 2 drives refreshLayout.setRefreshing.
     */
    private boolean onChangeRefreshing(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Observed slot 0 is vm.online. Bit 1 drives the placeholder message and
     * its online flag.
     */
    private boolean onChangeShowContent(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 4 holds the LiveData returned by vm.getEmptyState(list); bit 16 shares the 792 block
     * with bit 8 and ends in the progress bar call.
     */
    private boolean onChangeHasData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5 holds vm.getViewState(); bit 32 recomputes the buddy container, overview card and
     * list visibility.
     */
    private boolean onChangeHeaderState(LiveData<NavigationViewModel.ConnectionState> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 7 observes the same vm.getViewState() LiveData as slot 5; bit 128 recomputes only the
     * placeholder card's visibility.
     */
    private boolean onChangeButtonState(LiveData<NavigationViewModel.ConnectionState> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits for a later pass instead of being wiped.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BuddyBeginnerViewModel vm = (this.viewModel);
        boolean isOnline;
        String placeholderText;
        int marginTop;
        int iconTint;
        int iconDescription;
        int buddyContainerVisibility;
        String title;
        int spacerHeight;
        int iconId;
        int placeholderVisibility;
        int overviewVisibility;
        boolean hasData;
        boolean refreshing;
        // 1023 covers bits 1 to 512, and every block mask below also contains 256 and 512.
        // Example: if only vm.loading changed, dirty is 2, so only the 770 block runs and only
        // setRefreshing is called.
        if ((dirtyFlags2 & 1023) != 0) {
            if ((dirtyFlags2 & 769) != 0) {
                LiveData<Boolean> online = vm != null ? vm.online : null;
                // Re-registering moves the slot 0 observer to the current model's LiveData;
                // passing null when vm is null drops the registration.
                updateLiveDataRegistration(0, online);
                // safeUnbox maps a null Boolean to false, so a missing view model or unset value
                // is treated as offline.
                isOnline = ViewDataBinding.safeUnbox(online != null ? online.getValue() : null);
                if ((dirtyFlags2 & 769) != 0) {
                    dirtyFlags2 = isOnline ? dirtyFlags2 | 8192 | 2097152 : dirtyFlags2 | 4096 | 1048576;
                }
                // Example: online true picks the no-data text, false picks the no-internet text
                // for the placeholder card.
                placeholderText = getRoot().getResources().getString(isOnline
                        ? R.string.buddy_beginner_placeholder_no_data
                        : R.string.buddy_beginner_placeholder_no_internet);
            } else {
                isOnline = false;
                placeholderText = null;
            }
            // These values come from plain view model methods, not LiveData, so they refresh only
            // on a new view model or full invalidation; with vm null they stay 0.
            if ((dirtyFlags2 & 768) != 0 && vm != null) {
                spacerHeight = vm.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
                marginTop = vm.getDimensionWithStatusBar(R.dimen.zero_dp);
                iconTint = vm.getIconColor();
            } else {
                marginTop = 0;
                spacerHeight = 0;
                iconTint = 0;
            }
            if ((dirtyFlags2 & 770) != 0) {
                LiveData<Boolean> refreshingData = vm != null ? vm.loading : null;
                updateLiveDataRegistration(1, refreshingData);
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags2 & 772) != 0) {
                LiveData<Boolean> topLevel = vm != null ? vm.fragmentOpenedViaBottomBar : null;
                updateLiveDataRegistration(2, topLevel);
                boolean isTopLevel = ViewDataBinding.safeUnbox(topLevel != null ? topLevel.getValue() : null);
                if ((dirtyFlags2 & 772) != 0) {
                    dirtyFlags2 = isTopLevel ? dirtyFlags2 | 32768 | 524288 : dirtyFlags2 | 16384 | 262144;
                }
                // Top level (true) shows the buddy icon with description 0; otherwise the left
                // icon is a back chevron with the back-icon description.
                iconId = isTopLevel ? R.drawable.ic_buddy : R.drawable.ic_chevron_left;
                iconDescription = isTopLevel ? 0 : R.string.access_content_description_icon_back;
            } else {
                iconDescription = 0;
                iconId = 0;
            }
            if ((dirtyFlags2 & 792) != 0) {
                // The list value is only used to ask getEmptyState for a LiveData; each time the
                // list changes, that call is repeated and slot 4 is re-registered to whatever
                // instance it returns.
                LiveData<List<Buddy>> buddies = vm != null ? vm.getBuddies() : null;
                updateLiveDataRegistration(3, buddies);
                List<Buddy> list = buddies != null ? buddies.getValue() : null;
                LiveData<Boolean> hasDataLive = vm != null ? vm.getEmptyState(list) : null;
                updateLiveDataRegistration(4, hasDataLive);
                hasData = ViewDataBinding.safeUnbox(hasDataLive != null ? hasDataLive.getValue() : null);
            } else {
                hasData = false;
            }
            if ((dirtyFlags2 & 800) != 0) {
                LiveData<NavigationViewModel.ConnectionState> headerState = vm != null ? vm.getViewState() : null;
                updateLiveDataRegistration(5, headerState);
                NavigationViewModel.ConnectionState stateValue = headerState != null ? headerState.getValue() : null;
                // A null state is not DONT_SHOW, so it counts as shown. Example: shown gives the
                // buddy container GONE (8) and the overview card and list GONE; DONT_SHOW makes
                // all three VISIBLE (0).
                boolean isShown = stateValue != NavigationViewModel.ConnectionState.DONT_SHOW;
                boolean isHidden = stateValue == NavigationViewModel.ConnectionState.DONT_SHOW;
                if ((dirtyFlags2 & 800) != 0) {
                    dirtyFlags2 |= isShown ? 2048 : 1024;
                }
                if ((dirtyFlags2 & 800) != 0) {
                    dirtyFlags2 |= isHidden ? 131072 : 65536;
                }
                buddyContainerVisibility = isShown ? 8 : 0;
                overviewVisibility = isHidden ? 0 : 8;
            } else {
                overviewVisibility = 0;
                buddyContainerVisibility = 0;
            }
            if ((dirtyFlags2 & 832) != 0) {
                LiveData<String> titleData = vm != null ? vm.getSelectedBuddyTitle() : null;
                updateLiveDataRegistration(6, titleData);
                title = titleData != null ? titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags2 & 896) != 0) {
                // Slots 5 and 7 both observe vm.getViewState(), and each has its own dirty
                // bit.
                LiveData<NavigationViewModel.ConnectionState> buttonState = vm != null ? vm.getViewState() : null;
                updateLiveDataRegistration(7, buttonState);
                boolean isShown = (buttonState != null ? buttonState.getValue() : null) != NavigationViewModel.ConnectionState.DONT_SHOW;
                if ((dirtyFlags2 & 896) != 0) {
                    dirtyFlags2 |= isShown ? 8388608 : 4194304;
                }
                // The placeholder card is VISIBLE (0) for any state other than DONT_SHOW, null
                // included, and GONE (8) for DONT_SHOW.
                placeholderVisibility = isShown ? 0 : 8;
            } else {
                placeholderVisibility = 0;
            }
        } else {
            // With no bit set nothing below is applied; these defaults only satisfy definite
            // assignment.
            spacerHeight = 0;
            placeholderVisibility = 0;
            buddyContainerVisibility = 0;
            isOnline = false;
            placeholderText = null;
            overviewVisibility = 0;
            title = null;
            marginTop = 0;
            iconId = 0;
            iconDescription = 0;
            hasData = false;
            refreshing = false;
            iconTint = 0;
        }
        // Listeners and the placeholder icon do not depend on view model data, so they are applied
        // only on the full-invalidation bit.
        if ((dirtyFlags2 & 512) != 0) {
            CustomHeader.bindLeftIconClickRunnable(this.header, this.headerAction);
            this.placeholderCard.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_buddy));
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags2 & 772) != 0) {
            this.header.setIconLeft(iconId);
            CustomHeader.bindLeftIconDescription(this.header, iconDescription);
        }
        if ((832 & dirtyFlags2) != 0) {
            this.header.setTitle(title);
        }
        if ((768 & dirtyFlags2) != 0) {
            BindingAdapters.setImageTint(this.imageView, iconTint);
            BindingAdapters.setMarginTop(this.placeholderCard.getRoot(), marginTop);
            this.placeholderCard.setColorRes(iconTint);
            BindingAdapters.setHeight(this.divider, spacerHeight);
        }
        if ((896 & dirtyFlags2) != 0) {
            this.placeholderCard.getRoot().setVisibility(placeholderVisibility);
        }
        if ((769 & dirtyFlags2) != 0) {
            // The online flag and text both come from slot 0 and become variables of the included
            // card; the card renders them in executeBindingsOn below.
            this.placeholderCard.setEnabledFlag(isOnline);
            this.placeholderCard.setTitle(placeholderText);
        }
        if ((800 & dirtyFlags2) != 0) {
            this.buddyContainer.setVisibility(buddyContainerVisibility);
            this.overviewCard.setVisibility(overviewVisibility);
            // The list shares the overview card's visibility value.
            this.recyclerView.setVisibility(overviewVisibility);
        }
        if ((792 & dirtyFlags2) != 0) {
            // The Boolean from the empty-state LiveData, false when absent, decides whether the
            // progress bar animates.
            BindingAdapters.setProgressAnimated(this.progressBar, hasData);
        }
        if ((dirtyFlags2 & 770) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        // Runs the included card's pending bindings after its variables were set in this pass, so
        // it shows the new values at once.
        ViewDataBinding.executeBindingsOn(this.placeholderCard);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 512 is in every block mask, so it already covers any
            // pending bits.
            this.dirtyFlags = 512;
        }
        // The included card keeps its own flags, so it has to be invalidated separately.
        this.placeholderCard.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts as pending for this binding.
        return this.placeholderCard.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the updateLiveDataRegistration ids in executeBindings; each
        // routes to the handler that sets that slot's bit, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeShowContent((MutableLiveData) object, fieldId);
            case 1:
                return onChangeRefreshing((MutableLiveData) object, fieldId);
            case 2:
                return onChangeLoadingState((MutableLiveData) object, fieldId);
            case 3:
                return onChangeBuddiesList((MediatorLiveData) object, fieldId);
            case 4:
                return onChangeHasData((LiveData) object, fieldId);
            case 5:
                return onChangeHeaderState((LiveData) object, fieldId);
            case 6:
                return onChangeTitle((LiveData) object, fieldId);
            case 7:
                return onChangeButtonState((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included card's LiveData observation follow the same
        // lifecycle.
        this.placeholderCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 58, the id setViewModel notifies, is accepted; any other id returns false so the
        // caller knows it is not a variable of this layout.
        if (58 != variableId) {
            return false;
        }
        setViewModel((BuddyBeginnerViewModel) variable);
        return true;
    }

    /**
     * The model is stored before bit 256 is set, so the pass that requestRebind schedules reads
     * the new model and re-registers all eight slots against it.
     */
    public void setViewModel(BuddyBeginnerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    private BuddyBeginnerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching cases 0 to 7 of onFieldChange; array
        // indices follow the includes and viewsWithIds tables from the static block.
        super(bindingComponent, root, 8, (CustomHeader) bindings[1], (CardView) bindings[12], (ImageView) bindings[7], (NestedScrollViewWithTransparentHeader) bindings[10], (ProgressBar) bindings[2], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[0], (View) bindings[5], (TextView) bindings[11]);
        // All bits set as a start state; invalidateAll at the end of the constructor replaces it
        // with 512.
        this.dirtyFlags = -1;
        // Clears the view tags that mapBindings used to locate bound views.
        this.header.setTag(null);
        this.imageView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.placeholderCard = (CardPlaceholderBinding) bindings[9];
        // Registers the included card as a child binding of this one.
        setContainedBinding(this.placeholderCard);
        this.buddyContainer = (LinearLayout) bindings[4];
        this.buddyContainer.setTag(null);
        this.overviewCard = (CardView) bindings[6];
        this.overviewCard.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 label the refresh and header callbacks; the handlers below do not
        // branch on them.
        this.refreshListener = new RefreshListener(this, 1);
        this.headerAction = new ClickListenerCallback(this, 2);
        invalidateAll();
    }

    @Override // listeners.ClickListenerCallback.ClickHandler
    public final void onClick(int sourceId) {
        // The view model is read at click time, so a model set later is used without re-attaching
        // the listener.
        NavigationViewModel vm = (this.viewModel);
        // The header left icon navigates back only when the screen is not top level. A set
        // LiveData holding null counts as false.
        if (vm != null && vm.fragmentOpenedViaBottomBar != null && !ViewDataBinding.safeUnbox(vm.fragmentOpenedViaBottomBar.getValue())) {
            vm.onRefresh();
        }
    }

    @Override // listeners.RefreshListener.Listener
    public final void onRefresh(int sourceId) {
        // The refresh spinner itself is driven only by vm.loading through slot 1, not by this
        // callback.
        BuddyBeginnerViewModel vm = (this.viewModel);
        if (vm != null) {
            vm.dismissLoading();
        }
    }
}
