/*
 * Keeps a lecturer overview screen (header, progress bar, staff list, pull-to-refresh and an
 * included placeholder card) in step with a LecturerOverviewViewModel. Eleven LiveData values are
 * observed under local field ids 0 to 10; each onChange handler sets one dirty bit from 0x1 to
 * 0x400, setViewModel sets 0x800 and invalidateAll sets 0x1000. executeBindings snapshots and
 * clears these bits, recomputes only the values whose masks intersect them and re-registers the
 * LiveData it reads. It then pushes the results to the views and to the included card binding,
 * which it executes last. Header clicks and refresh gestures come back through onClick and
 * onRefresh.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import java.util.List;
import java.util.Map;

public class LecturerOverviewBinding3 extends LecturerOverviewBinding2 implements ClickListenerCallback.ClickHandler, RefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // View index 1 (rootLayout) contains the included placeholder layout, whose binding is
        // stored in bindings slot 5; every view is reached by tag, so viewsWithIds stays null.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1,
                new String[]{"card_placeholder_full_screen_no_margin"},
                new int[]{5},
                new int[]{R.layout.card_placeholder_full_screen_no_margin});
        viewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Binding of the included placeholder card; this class forwards invalidation, pending checks,
     * the lifecycle owner and execution to it.
     */
    private final ContentCardBinding cardPlaceholderBinding;

    private long dirtyFlags = -1;
    // listeners
    private final Runnable retryRunnable;
    /**
     * Both listeners are created once in the constructor and attached only on the invalidateAll
     * pass (bit 0x1000); they read mViewModel when fired, so a later setViewModel needs no
     * reattachment.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public LecturerOverviewBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private LecturerOverviewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed local fields, matching the ids 0 to 10 handled in
        // onFieldChange.
        super(bindingComponent, root, 11
            , (CustomHeader) bindings[2]
            , (ProgressBar) bindings[3]
            , (RecyclerViewWithTransparentHeader) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.header.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.cardPlaceholderBinding = (ContentCardBinding) bindings[5];
        // Registers the included binding as a child, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.cardPlaceholderBinding);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        retryRunnable = new ClickListenerCallback(this, 2);
        refreshListener = new RefreshListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 is part of every mask in executeBindings, so the
                // next pass recomputes and rebinds everything, including the one-time listener
                // setup.
                dirtyFlags = 0x1000L;
        }
        // Invalidated too, so the next pass rebinds the placeholder card from scratch as well.
        cardPlaceholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending work for this binding.
        if (cardPlaceholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 58 is the only variable id this layout accepts; returning false for any other id
            // tells the caller the variable was not set here.
            case 58 :
                setViewModel((LecturerOverviewViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed LiveData slot to its handler; the slot numbers are the ids passed to
        // updateLiveDataRegistration in executeBindings, so the two must stay aligned.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeHeaderVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeStaffByLetter((LiveData<Map<Character, List<StaffMember>>>) object, fieldId);
            case 5 :
                return onChangeFilteredStaff((LiveData<Map<Character, List<StaffMember>>>) object, fieldId);
            case 6 :
                return onChangeBackIcon((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeProgress((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeState((LiveData<NavigationViewModel.ConnectionState>) object, fieldId);
            case 9 :
                return onChangeSearching((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeEmptyMessage((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered with viewModel.loading. A value change (fieldId 0) sets bit 0x1, which
     * reruns the 0x1801 block feeding the placeholder card's setSelected; other field ids are
     * ignored.
     */
    private boolean onChangeTitle(LiveData<Boolean> viewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds isStaffListEmpty(); bit 0x2 drives the list's over-scroll mode.
     */
    private boolean onChangeLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 also holds viewModel.loading, so one change to loading marks both 0x1 and 0x4; bit
     * 0x4 drives swipeRefresh.setRefreshing.
     */
    private boolean onChangeHeaderVisible(androidx.lifecycle.MutableLiveData<Boolean> viewModelRefreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds fragmentOpenedViaBottomBar; bit 0x8 selects the header's left icon and its
     * description.
     */
    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> viewModelTopLevel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds getGroupedStaffMembers(); bit 0x10 pushes the map into the RecyclerView.
     */
    private boolean onChangeStaffByLetter(LiveData<Map<Character, List<StaffMember>>> viewModelStaffByLetter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 also comes from getGroupedStaffMembers(), but bit 0x20 only recomputes the
     * empty-state LiveData that decides between the progress bar and the list.
     */
    private boolean onChangeFilteredStaff(LiveData<Map<Character, List<StaffMember>>> viewModelFilteredStaff, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 holds the LiveData returned by getLoadingState; bit 0x40 toggles the placeholder
     * card's visibility.
     */
    private boolean onChangeBackIcon(LiveData<Boolean> viewModelBackIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 holds the LiveData from getEmptyState(...); bit 0x80 shares the 0x18a0 block with bit
     * 0x20.
     */
    private boolean onChangeProgress(LiveData<Boolean> viewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 holds the connection state; bit 0x100 reruns both the placeholder visibility block
     * and setLayoutMode.
     */
    private boolean onChangeState(LiveData<NavigationViewModel.ConnectionState> viewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 holds hasSearchQuery(); bit 0x200 swaps the placeholder icon.
     */
    private boolean onChangeSearching(LiveData<Boolean> viewModelSearching, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 holds getPlaceholderLiveData(); bit 0x400 reloads the placeholder text.
     */
    private boolean onChangeEmptyMessage(LiveData<Integer> viewModelEmptyMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included card gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cardPlaceholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onRefresh(int sourceId) {
        // Reads mViewModel at gesture time, so it does nothing before setViewModel and needs no
        // rebind afterwards; it calls dismissLoading.
        LecturerOverviewViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.dismissLoading();
        }
    }

    @Override
    public final void onClick(int sourceId) {
        NavigationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // safeUnbox turns a missing value into false, so onRefresh also runs while the
            // LiveData holds no value yet; a null LiveData skips the call.
            LiveData<Boolean> topLevel = viewModel.fragmentOpenedViaBottomBar;
            // only navigate back when this is not the top level screen
            if (topLevel != null && !ViewDataBinding.safeUnbox(topLevel.getValue())) {
                viewModel.onRefresh();
            }
        }
    }

    public void setViewModel(LecturerOverviewViewModel viewModel) {
        // Bit 0x800 is in every mask, so a new view model re-reads and re-registers all eleven
        // LiveData values.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        // Notifies property-change listeners of this binding under variable id 58 before the
        // rebind is scheduled.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by observers after this point survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LecturerOverviewViewModel viewModel = mViewModel;
        String emptyMessage = null;
        int placeholderStyle;
        boolean placeholderLoading;
        int iconLeft;
        boolean progressVisible;
        Drawable placeholderIcon;
        boolean listVisible;
        boolean placeholderVisible;
        String title;
        int iconLeftDescription;
        boolean refreshing;
        Map<Character, List<StaffMember>> staffByLetter;
        NavigationViewModel.ConnectionState connectionState;
        int overScrollMode;
        // Covers bits 0x1 through 0x1000. When none is set, the else branch leaves every value at
        // its default, and every view update below is skipped except executing the child card.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // Title and the icon-colour value come from plain getters, not LiveData, so they
            // refresh only when the view model is replaced or everything is invalidated (0x1800).
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                title = viewModel.getLecturerTitle();
                placeholderStyle = viewModel.getIconColor();
            } else {
                title = null;
                placeholderStyle = 0;
            }
            // Example: after loading changes, dirtyFlags is 0x5; 0x5 & 0x1801 is 0x1, so this
            // block reads the new value, while 0x5 & 0x1800 is 0 and the title getters above are
            // not called.
            long loadingFlags = dirtyFlags & 0x1801L;
            if (loadingFlags != 0L) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                // Re-registers slot 0 on each pass; with a null view model this passes null, and
                // the slot stops observing.
                updateLiveDataRegistration(0, viewModelLoading);
                placeholderLoading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= placeholderLoading ? 262144L : 131072L;
                }
            } else {
                placeholderLoading = false;
            }
            long overScrollFlags = dirtyFlags & 0x1802L;
            if (overScrollFlags != 0L) {
                LiveData<Boolean> viewModelOverScrollDisabled;
                if (viewModel != null) {
                    viewModelOverScrollDisabled = viewModel.isStaffListEmpty();
                } else {
                    viewModelOverScrollDisabled = null;
                }
                updateLiveDataRegistration(1, viewModelOverScrollDisabled);
                boolean overScrollDisabled = ViewDataBinding.safeUnbox(viewModelOverScrollDisabled != null ? viewModelOverScrollDisabled.getValue() : null);
                if (overScrollFlags != 0L) {
                    dirtyFlags |= overScrollDisabled ? 65536L : 32768L;
                }
                // Over-scroll mode is 2 while the list-empty LiveData is true and 0 otherwise,
                // including when it holds no value.
                if (overScrollDisabled) {
                    overScrollMode = 2;
                } else {
                    overScrollMode = 0;
                }
            } else {
                overScrollMode = 0;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData<Boolean> viewModelRefreshing;
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.loading;
                } else {
                    viewModelRefreshing = null;
                }
                updateLiveDataRegistration(2, viewModelRefreshing);
                refreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            } else {
                refreshing = false;
            }
            long topLevelFlags = dirtyFlags & 0x1808L;
            if (topLevelFlags != 0L) {
                LiveData<Boolean> viewModelTopLevel;
                if (viewModel != null) {
                    viewModelTopLevel = viewModel.fragmentOpenedViaBottomBar;
                } else {
                    viewModelTopLevel = null;
                }
                updateLiveDataRegistration(3, viewModelTopLevel);
                boolean topLevel = ViewDataBinding.safeUnbox(viewModelTopLevel != null ? viewModelTopLevel.getValue() : null);
                if (topLevelFlags != 0L) {
                    long iconFlags;
                    long descriptionFlags;
                    if (topLevel) {
                        iconFlags = dirtyFlags | 0x4000L;
                        descriptionFlags = 1048576L;
                    } else {
                        iconFlags = dirtyFlags | 0x2000L;
                        descriptionFlags = 524288L;
                    }
                    dirtyFlags = iconFlags | descriptionFlags;
                }
                // Example: when fragmentOpenedViaBottomBar is true, the header shows ic_lecturer
                // with no description (0); when it is false or unset, the header shows the chevron
                // with the back description.
                iconLeft = topLevel ? R.drawable.ic_lecturer : R.drawable.ic_chevron_left;
                iconLeftDescription = topLevel ? 0 : R.string.access_content_description_icon_back;
            } else {
                iconLeftDescription = 0;
                iconLeft = 0;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData<Map<Character, List<StaffMember>>> viewModelStaffByLetter;
                if (viewModel != null) {
                    viewModelStaffByLetter = viewModel.getGroupedStaffMembers();
                } else {
                    viewModelStaffByLetter = null;
                }
                updateLiveDataRegistration(4, viewModelStaffByLetter);
                // staffByLetter stays null when the view model or its LiveData is missing, and
                // updateStaffMembers receives that null as is.
                if (viewModelStaffByLetter != null) {
                    staffByLetter = viewModelStaffByLetter.getValue();
                } else {
                    staffByLetter = null;
                }
            } else {
                staffByLetter = null;
            }
            if ((dirtyFlags & 0x18a0L) != 0L) {
                LiveData<Map<Character, List<StaffMember>>> viewModelFilteredStaff;
                if (viewModel != null) {
                    viewModelFilteredStaff = viewModel.getGroupedStaffMembers();
                } else {
                    viewModelFilteredStaff = null;
                }
                updateLiveDataRegistration(5, viewModelFilteredStaff);
                // The current grouped map is handed to getEmptyState, and the LiveData it returns
                // is then observed in slot 7.
                Map<Character, List<StaffMember>> filteredStaff = viewModelFilteredStaff != null ? viewModelFilteredStaff.getValue() : null;
                LiveData<Boolean> viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getEmptyState(filteredStaff);
                } else {
                    viewModelProgress = null;
                }
                updateLiveDataRegistration(7, viewModelProgress);
                progressVisible = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
                // listVisible is always the opposite of progressVisible.
                listVisible = ViewDataBinding.safeUnbox(!progressVisible);
            } else {
                progressVisible = false;
                listVisible = false;
            }
            if ((dirtyFlags & 0x1940L) != 0L) {
                LiveData<NavigationViewModel.ConnectionState> viewModelState;
                if (viewModel != null) {
                    viewModelState = viewModel.getStateLiveData();
                } else {
                    viewModelState = null;
                }
                updateLiveDataRegistration(8, viewModelState);
                if (viewModelState != null) {
                    connectionState = viewModelState.getValue();
                } else {
                    connectionState = null;
                }
                // A null state also counts as shown, since only DONT_SHOW is compared.
                boolean stateShown = connectionState != NavigationViewModel.ConnectionState.DONT_SHOW;
                LiveData<Boolean> viewModelBackIcon;
                if (viewModel != null) {
                    viewModelBackIcon = viewModel.getLoadingState(stateShown);
                } else {
                    viewModelBackIcon = null;
                }
                updateLiveDataRegistration(6, viewModelBackIcon);
                // The placeholder card's visibility is whatever getLoadingState reports for that
                // flag; an unset value gives false.
                placeholderVisible = ViewDataBinding.safeUnbox(viewModelBackIcon != null ? viewModelBackIcon.getValue() : null);
            } else {
                connectionState = null;
                placeholderVisible = false;
            }
            long searchingFlags = dirtyFlags & 0x1a00L;
            if (searchingFlags != 0L) {
                LiveData<Boolean> viewModelSearching;
                if (viewModel != null) {
                    viewModelSearching = viewModel.hasSearchQuery();
                } else {
                    viewModelSearching = null;
                }
                updateLiveDataRegistration(9, viewModelSearching);
                boolean searching = ViewDataBinding.safeUnbox(viewModelSearching != null ? viewModelSearching.getValue() : null);
                if (searchingFlags != 0L) {
                    dirtyFlags |= searching ? 4194304L : 2097152L;
                }
                Context context;
                int iconRes;
                // Both branches use the root's context, and only the drawable differs: ic_search
                // while a query is active, ic_lecturer otherwise.
                if (searching) {
                    context = getRoot().getContext();
                    iconRes = R.drawable.ic_search;
                } else {
                    context = getRoot().getContext();
                    iconRes = R.drawable.ic_lecturer;
                }
                placeholderIcon = AppCompatResources.getDrawable(context, iconRes);
            } else {
                placeholderIcon = null;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                LiveData<Integer> viewModelEmptyMessage;
                if (viewModel != null) {
                    viewModelEmptyMessage = viewModel.getPlaceholderLiveData();
                } else {
                    viewModelEmptyMessage = null;
                }
                updateLiveDataRegistration(10, viewModelEmptyMessage);
                // The LiveData holds a string resource id, which getString resolves with the
                // root's context.
                int emptyMessageRes = ViewDataBinding.safeUnbox(viewModelEmptyMessage != null ? viewModelEmptyMessage.getValue() : null);
                emptyMessage = getRoot().getContext().getString(emptyMessageRes);
            }
        } else {
            title = null;
            placeholderIcon = null;
            staffByLetter = null;
            emptyMessage = null;
            connectionState = null;
            placeholderVisible = false;
            listVisible = false;
            placeholderStyle = 0;
            placeholderLoading = false;
            overScrollMode = 0;
            iconLeft = 0;
            progressVisible = false;
            iconLeftDescription = 0;
            refreshing = false;
        }
        // Runs only on the invalidateAll pass: the listeners and the card's zero_dp ratio are set
        // once and not repeated on later passes.
        if ((dirtyFlags & 0x1000L) != 0L) {
            CustomHeader.bindLeftIconClickRunnable(header, retryRunnable);
            cardPlaceholderBinding.setRatio(getRoot().getResources().getDimension(R.dimen.zero_dp));
            swipeRefresh.setOnRefreshListener(refreshListener);
        }
        // Each mask below mirrors the one used to compute its value, so a view is only written
        // when its inputs may have changed.
        if ((dirtyFlags & 0x1808L) != 0L) {
            CustomHeader.bindLeftIconDescription(header, iconLeftDescription);
            header.setIconLeft(iconLeft);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            header.setTitle(title);
            // The child card's setCount receives the getIconColor value computed alongside the
            // title.
            cardPlaceholderBinding.setCount(placeholderStyle);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            cardPlaceholderBinding.setSelected(placeholderLoading);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            cardPlaceholderBinding.setIcon(placeholderIcon);
        }
        if ((0x1c00L & dirtyFlags) != 0L) {
            cardPlaceholderBinding.setTitle(emptyMessage);
        }
        if ((0x1940L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(cardPlaceholderBinding.getRoot(), placeholderVisible);
        }
        if ((0x18a0L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrInvisible(progressBar, progressVisible);
            BindingAdapters.setVisible(recyclerView, listVisible);
        }
        // setOverScrollMode is only called on API level 9 or later.
        if ((dirtyFlags & 0x1802L) != 0L && ViewDataBinding.getBuildSdkInt() >= 9) {
            recyclerView.setOverScrollMode(overScrollMode);
        }
        // Uses 0x1900, not 0x1940: a change to slot 6 alone leaves the layout mode untouched, even
        // though connectionState was re-read.
        if ((0x1900L & dirtyFlags) != 0L) {
            BindingAdapters.setLayoutMode(recyclerView, connectionState);
        }
        if ((0x1810L & dirtyFlags) != 0L) {
            LecturerOverviewFragment.updateStaffMembers(recyclerView, staffByLetter);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            swipeRefresh.setRefreshing(refreshing);
        }
        // Executes the included card last, so the setters above reach its views in this same pass.
        ViewDataBinding.executeBindingsOn(cardPlaceholderBinding);
    }
}
