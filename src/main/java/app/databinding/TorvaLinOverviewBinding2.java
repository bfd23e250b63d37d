/*
 * Binds the support-issues overview screen: a swipe-refresh container, a header, a scroll view
 * with a progress bar, an issue list and two included placeholder cards. executeBindings reads six
 * LiveData values from the view model and registers each in a slot from 0 to 5, so onFieldChange
 * can map a later change back to one dirty bit. From these values it derives visibilities, the
 * header icon, the over-scroll mode and the refresh state. Bit 64 (view model set) and bit 128
 * (full rebind) belong to every derived-value mask, so either one recomputes everything. The two
 * included bindings share the lifecycle owner, are invalidated together with this one, and are
 * executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

import java.util.List;

/**
 * Handles two callbacks: source id 1 from the swipe-refresh listener and source id 2 from the
 * header's left-icon runnable.
 */
public class TorvaLinOverviewBinding2 extends TorvaLinOverviewBinding implements listeners.RefreshListener.Listener, listeners.ClickListenerCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Included full-screen card at binding index 7. Its icon, title, ratio and count are set from
     * this binding, and its own pending work is run at the end of executeBindings.
     */
    private final ContentCardBinding fullScreenPlaceholder;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final RelativeLayout rootLayout;
    private final Runnable retryRunnable;
    /**
     * Included support placeholder at binding index 6. This binding only toggles the visibility of
     * its root view.
     */
    private final TorvaLinPlaceholderBinding torvaLinPlaceholder;
    // Dirty bits: one per observed LiveData, 0x40 for the view model, 0x80 for a full rebind
    private long pendingFlags;

    public TorvaLinOverviewBinding2(DataBindingComponent component, View view) {
        // Eight entries are mapped: five direct views at indices 0 to 3 and 5, the root layout at
        // index 4, and the two included bindings at 6 and 7.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, INCLUDES, VIEW_ID_MAP));
    }

    private TorvaLinOverviewBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // 6 is the number of LiveData slots this binding observes, matching cases 0 to 5 in
        // onFieldChange.
        super(component, view, 6
                , (CustomHeader) bindings[1]
                , (NestedScrollViewWithTransparentHeader) bindings[3]
                , (ProgressBar) bindings[2]
                , (RecyclerViewWithTransparentHeader) bindings[5]
                , (SwipeRefreshLayout) bindings[0]
        );
        // Starts with every bit set until invalidateAll, at the end of the constructor, narrows
        // the mask to bit 128.
        this.pendingFlags = -1;
        this.header.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[4];
        this.rootLayout.setTag(null);
        this.torvaLinPlaceholder = (TorvaLinPlaceholderBinding) bindings[6];
        // Registers each included binding with this one as its container.
        setContainedBinding(torvaLinPlaceholder);
        this.fullScreenPlaceholder = (ContentCardBinding) bindings[7];
        setContainedBinding(fullScreenPlaceholder);
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(view);
        refreshListener = new listeners.RefreshListener(this, 1);
        retryRunnable = new listeners.ClickListenerCallback(this, 2);
        invalidateAll();
    }

    static {
        // Index 4, the root layout, hosts both includes; they map to binding indices 6 and 7 with
        // the listed layout resources.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(4, new String[]{"card_placeholder_student_support", "card_placeholder_full_screen_no_margin"},
                new int[]{6, 7},
                new int[]{R.layout.card_placeholder_student_support, R.layout.card_placeholder_full_screen_no_margin});
        VIEW_ID_MAP = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-rebind bit, and also invalidates both included
            // bindings so their content is redrawn.
            this.pendingFlags = 128L;
        }
        torvaLinPlaceholder.invalidateAll();
        fullScreenPlaceholder.invalidateAll();
        requestRebind();
    }

    private boolean onLoadingChanged(LiveData<Boolean> p1, int p2) {
        // Only a change with id 0 marks the binding dirty; any other id returns false and leaves
        // the bits as they are.
        if (p2 != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 belongs to slot 1, the isEmpty LiveData, and drives only the over-scroll mode.
            this.pendingFlags |= 2L;
        }
        return true;
    }

    private boolean onStatusChanged(androidx.lifecycle.MutableLiveData<Boolean> p1, int p2) {
        if (p2 != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 belongs to slot 3, fragmentOpenedViaBottomBar, and drives the header's left
            // icon and its description.
            this.pendingFlags |= 8L;
        }
        return true;
    }

    private boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<Boolean> p1, int p2) {
        if (p2 != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 belongs to slot 2, the view model's empty LiveData, and drives the
            // swipe-refresh spinner.
            this.pendingFlags |= 4L;
        }
        return true;
    }

    private boolean onNoDataChanged(LiveData<Boolean> p1, int p2) {
        if (p2 != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 belongs to slot 5, the list-based LiveData, and drives the scroll view's
            // visibility and the progress bar.
            this.pendingFlags |= 32L;
        }
        return true;
    }

    private boolean onConnectionStateChanged(LiveData<NavigationViewModel.ConnectionState> p1, int p2) {
        if (p2 != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 belongs to slot 4, the connection-state LiveData, and drives both
            // placeholders, the list visibility and its layout mode.
            this.pendingFlags |= 16L;
        }
        return true;
    }

    private boolean onIssuesChanged(LiveData<List<Issue>> p1, int p2) {
        if (p2 != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 belongs to slot 0, the issue list. It re-feeds the list to the RecyclerView
            // and also re-asks the view model for the list-based LiveData.
            this.pendingFlags |= 1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int p1, Object p2, int p3) {
        // The slot index used with updateLiveDataRegistration selects the handler. An unknown slot
        // returns false, so no change is reported.
        switch (p1) {
            case 0:
                return onIssuesChanged((LiveData<List<Issue>>) p2, p3);
            case 1:
                return onLoadingChanged((LiveData<Boolean>) p2, p3);
            case 2:
                return onRefreshingChanged((androidx.lifecycle.MutableLiveData<Boolean>) p2, p3);
            case 3:
                return onStatusChanged((androidx.lifecycle.MutableLiveData<Boolean>) p2, p3);
            case 4:
                return onConnectionStateChanged((LiveData<NavigationViewModel.ConnectionState>) p2, p3);
            case 5:
                return onNoDataChanged((LiveData<Boolean>) p2, p3);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Gives both included bindings the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        torvaLinPlaceholder.setLifecycleOwner(lifecycleOwner);
        fullScreenPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Only variable id 58 belongs to this layout; any other id returns false.
        if (58 == variableId) {
            setViewModel((TorvaLinOverviewViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void onRefresh(int sourceId) {
        // Called through refreshListener when the user swipes. Without a view model the gesture
        // does nothing.
        TorvaLinOverviewViewModel viewModel = this.viewModel;
        boolean viewModelNull = viewModel != null;
        if (viewModelNull) {
            viewModel.refresh();
        }
    }

    public void setViewModel(TorvaLinOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Because bit 64 is in every derived-value mask, a new view model re-registers all six
            // slots against its own LiveData on the next pass.
            this.pendingFlags |= 64L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        NavigationViewModel viewModel = this.viewModel;
        boolean viewModelNull = viewModel != null;
        if (viewModelNull) {
            // This is the same LiveData that picks the header icon, so the click only refreshes
            // while the back chevron is shown.
            LiveData<Boolean> offlineCached = viewModel.fragmentOpenedViaBottomBar;
            boolean offlineCachedNull = offlineCached != null;
            if (offlineCachedNull) {
                Boolean offlineCachedValue = offlineCached.getValue();
                // safeUnbox treats a null value as false, so the refresh runs unless
                // offlineCached holds true.
                boolean isOfflineCached = !ViewDataBinding.safeUnbox(offlineCachedValue);
                if (isOfflineCached) {
                    viewModel.onRefresh();
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long bindings;
        synchronized (this) {
            // Takes and clears the dirty bits in one locked step. Bits set after this point wait
            // for the next pass.
            bindings = this.pendingFlags;
            this.pendingFlags = 0;
        }
        TorvaLinOverviewViewModel viewModel = this.viewModel;
        NavigationViewModel.ConnectionState connectionState = null;
        boolean loading;
        int overScrollMode;
        int leftIconDescription;
        int torvaLinPlaceholderVisibility;
        int fullScreenPlaceholderVisibility;
        int placeholderCount;
        List<Issue> issuesValue;
        boolean contentVisible;
        int recyclerVisibility;
        int leftIcon;
        boolean refreshing;
        // 255 covers every bit from 1 to 128. With no bits pending, every value keeps its default,
        // no view is touched and only the included bindings are executed.
        if ((bindings & 255L) != 0) {
            // Mask 225 = 128 + 64 + 32 + 1. The issue list and the LiveData derived from it are
            // re-read when the list, that LiveData, the view model or a full rebind changes.
            if ((bindings & 225L) != 0) {
                LiveData<List<Issue>> issues;
                if (viewModel != null) {
                    issues = viewModel.getIssues();
                } else {
                    issues = null;
                }
                updateLiveDataRegistration(0, issues);
                if (issues != null) {
                    issuesValue = issues.getValue();
                } else {
                    issuesValue = null;
                }
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    // The view model is asked for a LiveData based on the current list.
                    // Registering it in slot 5 replaces whatever that slot held before.
                    loadingData = viewModel.getEmptyState(issuesValue);
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(5, loadingData);
                // A null LiveData or null value unboxes to false, leaving loading false and
                // contentVisible true. A value of true instead hides the scroll view and animates
                // the progress bar.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                contentVisible = ViewDataBinding.safeUnbox(!loading);
            } else {
                issuesValue = null;
                loading = false;
                contentVisible = false;
            }
            // Mask 194 = 128 + 64 + 2.
            long overScrollFlags = bindings & 194L;
            if (overScrollFlags != 0) {
                LiveData<Boolean> overScrollDisabled;
                if (viewModel != null) {
                    overScrollDisabled = viewModel.isEmpty();
                } else {
                    overScrollDisabled = null;
                }
                updateLiveDataRegistration(1, overScrollDisabled);
                // A null isEmpty LiveData or value counts as false and selects mode 0, while true
                // selects mode 2.
                boolean isOverScrollDisabled = ViewDataBinding.safeUnbox(overScrollDisabled != null ? overScrollDisabled.getValue() : null);
                if (overScrollFlags != 0) {
                    if (isOverScrollDisabled) {
                        bindings |= 2048L;
                    } else {
                        bindings |= 1024L;
                    }
                }
                if (isOverScrollDisabled) {
                    overScrollMode = 2;
                } else {
                    overScrollMode = 0;
                }
            } else {
                overScrollMode = 0;
            }
            // Mask 196 = 128 + 64 + 4. The spinner follows the empty LiveData in slot 2, and null
            // means not refreshing.
            if ((bindings & 196L) != 0) {
                LiveData<Boolean> empty;
                if (viewModel != null) {
                    empty = viewModel.empty;
                } else {
                    empty = null;
                }
                updateLiveDataRegistration(2, empty);
                refreshing = ViewDataBinding.safeUnbox(empty != null ? empty.getValue() : null);
            } else {
                refreshing = false;
            }
            // Mask 200 = 128 + 64 + 8.
            long headerFlags = bindings & 200L;
            if (headerFlags != 0) {
                LiveData<Boolean> offlineCached;
                if (viewModel != null) {
                    offlineCached = viewModel.fragmentOpenedViaBottomBar;
                } else {
                    offlineCached = null;
                }
                updateLiveDataRegistration(3, offlineCached);
                boolean isOfflineCached = ViewDataBinding.safeUnbox(offlineCached != null ? offlineCached.getValue() : null);
                if (headerFlags != 0) {
                    if (isOfflineCached) {
                        bindings |= 131072L;
                        bindings |= 524288L;
                    } else {
                        bindings |= 65536L;
                        bindings |= 262144L;
                    }
                }
                // True shows the support icon with description 0. False or null shows the back
                // chevron with the back-icon description.
                leftIcon = isOfflineCached ? R.drawable.ic_student_support : R.drawable.ic_chevron_left;
                leftIconDescription = isOfflineCached ? 0 : R.string.access_content_description_icon_back;
            } else {
                leftIconDescription = 0;
                leftIcon = 0;
            }
            // Mask 208 = 128 + 64 + 16.
            long stateFlags = bindings & 208L;
            if (stateFlags != 0) {
                LiveData<NavigationViewModel.ConnectionState> connectionStateData;
                if (viewModel != null) {
                    connectionStateData = viewModel.getEmptyState();
                } else {
                    connectionStateData = null;
                }
                updateLiveDataRegistration(4, connectionStateData);
                if (connectionStateData != null) {
                    connectionState = connectionStateData.getValue();
                }
                // A null state matches neither constant, so the list is shown and both
                // placeholders stay hidden.
                boolean noInternet = connectionState == NavigationViewModel.ConnectionState.NO_INTERNET;
                boolean noData = connectionState == NavigationViewModel.ConnectionState.NO_DATA;
                if (stateFlags != 0) {
                    if (noInternet) {
                        bindings |= 512L;
                        bindings |= 32768L;
                    } else {
                        bindings |= 256L;
                        bindings |= 16384L;
                    }
                }
                if ((bindings & 208L) != 0) {
                    if (noData) {
                        bindings |= 8192L;
                    } else {
                        bindings |= 4096L;
                    }
                }
                // NO_INTERNET swaps the list for the full-screen card. NO_DATA shows the support
                // placeholder but leaves the list visible.
                if (noInternet) {
                    recyclerVisibility = View.GONE;
                } else {
                    recyclerVisibility = View.VISIBLE;
                }
                if (noInternet) {
                    fullScreenPlaceholderVisibility = View.VISIBLE;
                } else {
                    fullScreenPlaceholderVisibility = View.GONE;
                }
                if (noData) {
                    torvaLinPlaceholderVisibility = View.VISIBLE;
                } else {
                    torvaLinPlaceholderVisibility = View.GONE;
                }
            } else {
                fullScreenPlaceholderVisibility = 0;
                torvaLinPlaceholderVisibility = 0;
                recyclerVisibility = 0;
            }
            // Mask 192 is the view model or full-rebind bit. getIconColor's result is handed to
            // the full-screen card's setCount, and a missing view model gives 0.
            if ((bindings & 192L) != 0 && viewModel != null) {
                placeholderCount = viewModel.getIconColor();
            } else {
                placeholderCount = 0;
            }
        } else {
            issuesValue = null;
            recyclerVisibility = 0;
            contentVisible = false;
            loading = false;
            overScrollMode = 0;
            refreshing = false;
            leftIconDescription = 0;
            fullScreenPlaceholderVisibility = 0;
            leftIcon = 0;
            torvaLinPlaceholderVisibility = 0;
            placeholderCount = 0;
        }
        // Runs once per full rebind: it wires the header runnable and the swipe listener, and
        // fills the fixed content of the full-screen card.
        if ((bindings & 128L) != 0) {
            CustomHeader.bindLeftIconClickRunnable(this.header, retryRunnable);
            fullScreenPlaceholder.setSelected(Boolean.FALSE);
            fullScreenPlaceholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_student_support));
            fullScreenPlaceholder.setTitle(getRoot().getResources().getString(R.string.student_support_overview_placeholder_no_internet));
            // The card ratio uses the large header height, which getDimension returns in pixels as
            // a float.
            fullScreenPlaceholder.setRatio(getRoot().getResources().getDimension(R.dimen.header_height_large));
            swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((bindings & 200L) != 0) {
            this.header.setIconLeft(leftIcon);
            CustomHeader.bindLeftIconDescription(this.header, leftIconDescription);
        }
        if ((bindings & 208L) != 0) {
            this.torvaLinPlaceholder.getRoot().setVisibility(torvaLinPlaceholderVisibility);
            this.fullScreenPlaceholder.getRoot().setVisibility(fullScreenPlaceholderVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
            // The layout mode receives the raw state, which stays null when there is no view
            // model, no LiveData or no value.
            BindingAdapters.setLayoutMode(this.recyclerView, connectionState);
        }
        if ((bindings & 192L) != 0) {
            this.fullScreenPlaceholder.setCount(placeholderCount);
        }
        if ((bindings & 225L) != 0) {
            BindingAdapters.setVisible(this.scrollView, contentVisible);
            BindingAdapters.setProgressAnimated(this.progressBar, loading);
        }
        if ((bindings & 194L) != 0 && ViewDataBinding.getBuildSdkInt() >= 9) {
            this.recyclerView.setOverScrollMode(overScrollMode);
        }
        if ((bindings & 193L) != 0) {
            // Mask 193 = 128 + 64 + 1, so the list is pushed to the RecyclerView on an issues,
            // view-model or full-rebind change, but not on a change to the slot-5 LiveData alone.
            TorvaLinOverviewFragment.setIssues(this.recyclerView, issuesValue);
        }
        if ((bindings & 196L) != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        // The included bindings run their own pending updates after this binding has set their
        // variables and visibility, so the new icon, title and count appear in the same pass.
        ViewDataBinding.executeBindingsOn(this.torvaLinPlaceholder);
        ViewDataBinding.executeBindingsOn(this.fullScreenPlaceholder);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has dirty bits.
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (torvaLinPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (fullScreenPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
