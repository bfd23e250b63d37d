/*
 * Keeps an events screen's header, progress bar, list, swipe-to-refresh layout and included
 * placeholder card in step with an EventsViewModel. Setters and LiveData change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and recomputes only the view properties whose bits are set. Six LiveData values from the view
 * model are re-registered in slots during each pass, so their changes come back through
 * onFieldChange. A header icon click calls dismissLoading, and a swipe refresh reaches the view
 * model's onRefresh unless the bottom-bar flag is true.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.models.event.Event;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

import java.util.ArrayList;

public class EventsFragmentBinding extends EventsOverviewBinding implements ClickListenerCallback.ClickHandler, RefreshListener.Listener {

    /**
     * Describes one included layout: the view at index 1 holds card_placeholder_full_screen, which
     * mapBindings places at index 5 as its own binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        EventsFragmentBinding.sIncludes.setIncludes(1, new String[]{"card_placeholder_full_screen"}, new int[]{5},
                new int[]{R.layout.card_placeholder_full_screen});
        sViewsWithIds = null;
    }

    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark changes in LiveData slots 0 to 5. Bit 64 marks a new view
     * model and bit 128 a full invalidation. The starting -1 is replaced with 128 by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout container;
    private final CardPlaceholderBinding placeholder;
    /**
     * Header left-icon callback, created with this as handler and id 2; it is bound in
     * executeBindings only on a pass with bit 128.
     */
    private final Runnable mAndroidViewViewOnClickCallback;
    /**
     * Swipe refresh listener, created with this as handler and id 1; it is attached to
     * swipeRefresh on a pass with bit 128.
     */
    private final SwipeRefreshLayout.OnRefreshListener mVmOnRefreshAndroidxSwipeRefreshWidgetSwipeRefreshLayoutOnRefreshListener;

    public EventsFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // Maps six views out of the inflated hierarchy, including the placeholder binding
        // described by sIncludes, and hands the array to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, EventsFragmentBinding.sIncludes, EventsFragmentBinding.sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock, and the included placeholder is asked too, because
        // its pending work only runs through executeBindingsOn at the end of this binding's pass.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.placeholder.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone is enough: every mask tested in executeBindings contains it, so the
            // next pass recomputes and rebinds everything. The placeholder keeps its own flags, so
            // it is invalidated separately.
            this.mDirtyFlags = 128L;
        }
        this.placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by the slot it was registered in, and slot n sets bit 1<<n
        // through its handler. Slot 0 falls out of the switch into onChangeIsRefreshing, and slots
        // above 5 are ignored. Example: the empty-state LiveData sits in slot 5, so a change sets
        // bit 32 and the next pass reruns the 228 block.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeHeaderEnabled((LiveData<Boolean>) object, fieldId);
            }
            case 4: {
                return this.onChangeEmptyStateType((LiveData<NavigationViewModel.ConnectionState>) object, fieldId);
            }
            case 3: {
                return this.onChangeEmptyState((LiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return this.onChangeEvents((LiveData<ArrayList<Event>>) object, fieldId);
            }
            case 1: {
                return this.onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 0: 
        }
        return this.onChangeIsRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }

    private boolean onChangeEvents(LiveData<ArrayList<Event>> liveData, int fieldId) {
        // Only a change of the LiveData value itself (field id 0) marks work; any other field id
        // returns false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIsRefreshing(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeEmptyState(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeHeaderEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeEmptyStateType(LiveData<NavigationViewModel.ConnectionState> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The placeholder gets the same owner, so its own LiveData registrations follow the same
        // lifecycle as this binding's.
        this.placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 58 is the only variable this binding accepts, and it is stored through setViewModel.
        // Any other id returns false, so the caller knows it was not applied.
        if (58 == variableId) {
            this.setViewModel((EventsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId) {
        // The callback id is not checked, so any click routed here dismisses loading; before a
        // view model is set, nothing happens.
        EventsViewModel eventsViewModel = this.viewModel;
        if (eventsViewModel != null) {
            eventsViewModel.dismissLoading();
        }
    }

    /**
     * Bit 64 is part of every computation mask in executeBindings. A new view model therefore
     * re-reads all its LiveData and plain values on the next pass.
     */
    public void setViewModel(EventsViewModel eventsViewModel) {
        this.viewModel = eventsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int callbackId) {
        // Ignored while fragmentOpenedViaBottomBar is missing or currently true.
        NavigationViewModel navigationViewModel = this.viewModel;
        if (navigationViewModel != null) {
            LiveData<Boolean> liveData = navigationViewModel.fragmentOpenedViaBottomBar;
            if (liveData == null) return;
            // A LiveData with no value yet unboxes to false, so the refresh goes ahead.
            if (ViewDataBinding.safeUnbox(liveData.getValue())) return;
            // Only this path reaches the view model, so with no view model set the swipe gesture
            // has no effect here. The spinner state still follows the loading LiveData bound in
            // executeBindings.
            navigationViewModel.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EventsViewModel eventsViewModel = this.viewModel;
        int topMargin;
        int colorRes;
        boolean refreshing;
        boolean empty;
        boolean listVisible;
        String title;
        boolean placeholderVisible;
        int iconDescription;
        int iconLeft;
        // 255 is the union of all eight bits; when none is set, every value keeps the default from
        // the final else.
        if ((dirtyFlags & 255L) != 0L) {
            // Top margin and icon colour come from plain getters, not LiveData, so they are
            // re-read only for a new view model or a full invalidation (64 | 128). Without a view
            // model both stay 0.
            if ((dirtyFlags & 192L) != 0L && eventsViewModel != null) {
                topMargin = eventsViewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
                colorRes = eventsViewModel.getIconColor();
            } else {
                topMargin = 0;
                colorRes = 0;
            }
            if ((dirtyFlags & 193L) != 0L) {
                // Mask 193 is 1 | 64 | 128, and slot 0 holds the view model's loading LiveData.
                // Registering it, even as null, replaces the previous observer in that slot. A
                // missing or unset value unboxes to false and stops the refresh spinner.
                LiveData<Boolean> isRefreshing = eventsViewModel != null ? eventsViewModel.loading : null;
                this.updateLiveDataRegistration(0, isRefreshing);
                refreshing = ViewDataBinding.safeUnbox(isRefreshing != null ? isRefreshing.getValue() : null);
            } else {
                refreshing = false;
            }
            // Mask 194 is 2 | 64 | 128. When opened via the bottom bar, the header shows the calendar icon with no
            // description; otherwise it shows a back chevron with a back description.
            long loadingFlags = dirtyFlags & 194L;
            if (loadingFlags != 0L) {
                LiveData<Boolean> isLoading = eventsViewModel != null ? eventsViewModel.fragmentOpenedViaBottomBar : null;
                this.updateLiveDataRegistration(1, isLoading);
                boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? (512L | 8192L) : (256L | 4096L);
                }
                iconLeft = loading ? R.drawable.ic_event_calendar : R.drawable.ic_chevron_left;
                iconDescription = loading ? 0 : R.string.access_content_description_icon_back;
            } else {
                iconDescription = 0;
                iconLeft = 0;
            }
            // Mask 228 is 4 | 32 | 64 | 128: a new events list, a change in the empty-state
            // LiveData, a new view model or a full invalidation.
            if ((dirtyFlags & 228L) != 0L) {
                LiveData<ArrayList<Event>> events = eventsViewModel != null ? eventsViewModel.getEvents() : null;
                this.updateLiveDataRegistration(2, events);
                ArrayList<Event> arrayList = events != null ? events.getValue() : null;
                // The empty-state LiveData is obtained from the current list and registered in
                // slot 5, so it is fetched again whenever the list changes. With a null value,
                // empty is false and listVisible is true.
                LiveData<Boolean> emptyState = eventsViewModel != null ? eventsViewModel.getEmptyState(arrayList) : null;
                this.updateLiveDataRegistration(5, emptyState);
                empty = ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null);
                listVisible = ViewDataBinding.safeUnbox(!empty);
            } else {
                empty = false;
                listVisible = false;
            }
            // Mask 216 is 8 | 16 | 64 | 128. The screen state sits in slot 4 and is needed both
            // for the title and for the flag passed to getLoadingState.
            if ((dirtyFlags & 216L) != 0L) {
                LiveData<NavigationViewModel.ConnectionState> screenState = eventsViewModel != null ? eventsViewModel.getScreenState() : null;
                this.updateLiveDataRegistration(4, screenState);
                NavigationViewModel.ConnectionState connectionState = screenState != null ? screenState.getValue() : null;
                // Mask 208 drops bit 8, so only a new screen state, view model or invalidation
                // rebuilds the title. NO_DATA picks the empty-state text; any other state, null
                // included, picks the no-internet text.
                long titleFlags = dirtyFlags & 208L;
                if (titleFlags != 0L) {
                    boolean noData = connectionState == NavigationViewModel.ConnectionState.NO_DATA;
                    if (titleFlags != 0L) {
                        dirtyFlags |= noData ? 2048L : 1024L;
                    }
                    title = this.getRoot().getResources()
                            .getString(noData ? R.string.fragment_events_empty_state_text
                            : R.string.fragment_events_no_internet);
                } else {
                    title = null;
                }
                // A null state counts as shown, because only DONT_SHOW makes this false. The
                // resulting LiveData is registered in slot 3, and its value decides whether the
                // placeholder is visible.
                boolean shown = connectionState != NavigationViewModel.ConnectionState.DONT_SHOW;
                LiveData<Boolean> loadingState = eventsViewModel != null ? eventsViewModel.getLoadingState(shown) : null;
                this.updateLiveDataRegistration(3, loadingState);
                placeholderVisible = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
            } else {
                title = null;
                placeholderVisible = false;
            }
        } else {
            title = null;
            placeholderVisible = false;
            topMargin = 0;
            colorRes = 0;
            empty = false;
            listVisible = false;
            iconLeft = 0;
            refreshing = false;
            iconDescription = 0;
        }
        // Bit 128 is set only by invalidateAll. The click runnable, the calendar placeholder icon
        // and the refresh listener are therefore attached once per full invalidation, not on every
        // change.
        if ((dirtyFlags & 128L) != 0L) {
            CustomHeader.bindLeftIconClickRunnable(this.header, this.mAndroidViewViewOnClickCallback);
            this.placeholder.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_event_calendar));
            this.swipeRefresh.setOnRefreshListener(this.mVmOnRefreshAndroidxSwipeRefreshWidgetSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 194L) != 0L) {
            this.header.setIconLeft(iconLeft);
            CustomHeader.bindLeftIconDescription(this.header, iconDescription);
        }
        if ((dirtyFlags & 192L) != 0L) {
            // Placeholder margin and colour change only with a new view model or an invalidation,
            // matching the 192 block that computed them.
            BindingAdapters.setMarginTop(this.placeholder.getRoot(), topMargin);
            this.placeholder.setColorRes(colorRes);
        }
        if ((dirtyFlags & 208L) != 0L) {
            this.placeholder.setTitle(title);
        }
        if ((dirtyFlags & 216L) != 0L) {
            BindingAdapters.setVisible(this.placeholder.getRoot(), placeholderVisible);
        }
        // The progress bar animates while the empty-state value is true, and the list is visible
        // while it is false.
        if ((dirtyFlags & 228L) != 0L) {
            BindingAdapters.setProgressAnimated(this.progressBar, empty);
            BindingAdapters.setVisible(this.recyclerView, listVisible);
        }
        // Only bits 1, 64 and 128 touch the spinner, which mirrors the loading LiveData value.
        if ((dirtyFlags & 193L) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        // Runs the placeholder's own pending bindings after its icon, margin, colour, title and
        // visibility have been set above, so it renders them in this same pass.
        ViewDataBinding.executeBindingsOn(this.placeholder);
    }

    private EventsFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Six LiveData slots are reserved. Views 2, 3, 4 and 0 become the base class's header,
        // progress bar, list and swipe layout.
        super(bindingComponent, view, 6, (CustomHeader)views[2], (ProgressBar)views[3], (RecyclerViewWithTransparentHeader)views[4], (SwipeRefreshLayout)views[0]);
        this.mAndroidViewViewOnClickCallback = new ClickListenerCallback(this, 2);
        this.mVmOnRefreshAndroidxSwipeRefreshWidgetSwipeRefreshLayoutOnRefreshListener = new RefreshListener(this, 1);
        this.header.setTag(null);
        this.container = (RelativeLayout)views[1];
        this.container.setTag(null);
        this.placeholder = (CardPlaceholderBinding)views[5];
        // Registers the placeholder as a contained binding of this one, which is then run from
        // executeBindings.
        this.setContainedBinding(this.placeholder);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.setRootTag(view);
        // Starts with bit 128, so the first pass binds every view and registers all six LiveData
        // slots.
        this.invalidateAll();
    }
}
