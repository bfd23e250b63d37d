/*
 * Binds a notification list screen to its view model: a swipe-to-refresh root, a header, a
 * progress bar, a list and an included full-screen placeholder card. Seven LiveData values from
 * the view model are observed through slots 0 to 6. A change in slot n sets dirty bit 1<<n, while
 * setting the view model sets 0x80 and invalidating sets 0x100. executeBindings takes the bits,
 * re-registers and reads each LiveData whose group is dirty, derives the view values, applies each
 * group and finally flushes the included binding. The header's left icon calls dismissLoading and
 * a swipe refresh calls onRefresh on the view model.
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
import androidx.databinding.adapters.ViewBindingAdapter;
import app.bindingadapters.NavigationViewModel;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.notificationcenter.NotificationCenterViewModel;
import com.velsazo.mijnstucommapp.models.notifications.Notification;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import java.util.List;

public class NotificationCenterBindingImpl extends NotificationCenterBinding implements ClickListenerCallback.ClickHandler, RefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six views in total; index 1, the RelativeLayout, holds the card_placeholder_full_screen
        // include, whose binding lands at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"card_placeholder_full_screen"},
                        new int[]{5},
                        new int[]{R.layout.card_placeholder_full_screen});
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView1;
    /**
     * The included placeholder's own binding; this class forwards invalidation, the lifecycle
     * owner and pending-binding checks to it, and flushes it at the end of each pass.
     */
    private final CardPlaceholderBinding mboundView5;
    // listeners
    private final Runnable mCallbackRunnable;
    /**
     * Callback ids are 1 for the refresh listener and 2 for the header's left-icon runnable;
     * onRefresh and onClick receive them.
     */
    private final SwipeRefreshLayout.OnRefreshListener mRefreshCallback;

    public NotificationCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots, matching the localFieldId cases 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (CustomHeader) bindings[2]
            , (ProgressBar) bindings[3]
            , (RecyclerViewWithTransparentHeader) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.header.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (CardPlaceholderBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.progressBar.setTag(null);
        this.list.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackRunnable = new ClickListenerCallback(this, 2);
        mRefreshCallback = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so a caller waiting for all bindings does not
        // miss a change made only there.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is contained in every mask tested in executeBindings (0x1ff, 0x181, 0x180,
                // 0x182, 0x184, 0x1b0, 0x1a0, 0x1c8, 0x100), so it alone refreshes everything; the
                // include is invalidated as well.
                mDirtyFlags = 0x100L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    /**
     * Returns {@code true} if the flag was set and {@code false} if the flag will never be set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number here is the one passed to updateLiveDataRegistration in
        // executeBindings, so the two must stay in step; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeIsRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeOfflineCached((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeShowProgress((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeEmptyState((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeContentState((LiveData<NavigationViewModel.ConnectionState>) object, fieldId);
            case 6 :
                return onChangeNotifications((androidx.lifecycle.MediatorLiveData<List<Notification>>) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> IsLoading, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed; only then is bit 0x1 set and true
        // returned to report that the change was taken.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineCached(androidx.lifecycle.MutableLiveData<Boolean> OfflineCached, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRefreshing(androidx.lifecycle.MutableLiveData<Boolean> IsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotifications(androidx.lifecycle.MediatorLiveData<List<Notification>> Notifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(LiveData<Boolean> EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgress(LiveData<Boolean> ShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentState(LiveData<NavigationViewModel.ConnectionState> ContentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes its own LiveData, so it is given the same lifecycle owner and its
        // bindings follow the same lifecycle as this screen.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 58 is known here. The view model setter sets bit 0x80, which every group mask
        // except the one-time 0x100 wiring includes, so a new view model recomputes every view and
        // re-registers all seven LiveData slots.
        if (58 == variableId) {
            setViewModel((NotificationCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onClick(int callbackId) {
        // localize variables for thread safety
        // viewModel
        NotificationCenterViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Runs when the header's left icon is tapped; with no view model set, the tap is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.dismissLoading();
        }
    }

    public void setViewModel(NotificationCenterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int callbackId) {
        // localize variables for thread safety
        // viewModel
        NavigationViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.offlineCached
        LiveData viewModelOfflineCached = null;
        // viewModel.fragmentOpenedViaBottomBar != null
        boolean viewModelOfflineCachedJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
                // The value checked is fragmentOpenedViaBottomBar, the same LiveData registered in
                // slot 2 in executeBindings for the header icon.
                viewModelOfflineCached = viewModel.fragmentOpenedViaBottomBar;

                viewModelOfflineCachedJavaLangObjectNull = (viewModelOfflineCached) != (null);
            // A refresh runs only when offlineCached is known and false. A non-null LiveData
            // that holds null does not refresh.
            if (viewModelOfflineCachedJavaLangObjectNull && Boolean.FALSE.equals(viewModelOfflineCached.getValue())) {
                    viewModel.onRefresh();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits set by a LiveData change while this pass runs survive in mDirtyFlags for the next
        // pass, because only this snapshot is cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        NotificationCenterViewModel viewModel = this.viewModel;
        // !isLoading.getValue()
        boolean swipeEnabled;
        // viewModel.getTopPadding(R.dimen.zero_dp)
        int topPadding;
        // viewModel.getIconColor()
        int iconColor;
        // offlineCached ? 0 : R.string.access_content_description_icon_back
        int iconLeftContentDescription;
        // viewModel.getEmptyState(...).getValue()
        boolean emptyStateVisible;
        // viewModel.getProgressState(...).getValue()
        boolean progressVisible;
        // !progressVisible
        boolean listVisible;
        // text for the empty placeholder
        String emptyStateText;
        // refreshing.getValue()
        boolean refreshing;
        // offlineCached ? R.drawable.ic_notification_center : R.drawable.ic_chevron_left
        int iconLeft;

        // 0x1ff covers every flag from 0 to 8, and each group mask below lies inside it, so the
        // else branch only fills defaults for a pass in which no group applies.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // Re-registering slot 0 moves observation to the current view model's loading
                // LiveData; with no view model, registering null drops the old observation.
                LiveData viewModelIsLoading = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(0, viewModelIsLoading);
                // Swipe is enabled when loading is not true. A null LiveData or null value unboxes
                // to false, so, for example, a loading value of null leaves swipe enabled, while
                // true disables it.
                swipeEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null));
            }
            else {
                swipeEnabled = false;
            }
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // Top padding and icon colour depend only on the view model itself, so they are
                // recomputed only for bits 0x80 and 0x100 and otherwise stay 0.
                topPadding = viewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
                iconColor = viewModel.getIconColor();
            }
            else {
                topPadding = 0;
                iconColor = 0;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData viewModelRefreshing = viewModel != null ? viewModel.refreshing : null;
                updateLiveDataRegistration(1, viewModelRefreshing);
                // A null refreshing value unboxes to false, so the refresh spinner is off until
                // the LiveData holds true.
                refreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
            }
            else {
                refreshing = false;
            }
            long offlineCachedFlags = dirtyFlags & 0x184L;
            if (offlineCachedFlags != 0) {
                // Slot 2 holds fragmentOpenedViaBottomBar, read here as offlineCached. True picks
                // the notification-center icon with content description 0; false or null picks the
                // back chevron with the back description.
                LiveData viewModelOfflineCached = viewModel != null ? viewModel.fragmentOpenedViaBottomBar : null;
                updateLiveDataRegistration(2, viewModelOfflineCached);
                boolean offlineCached = ViewDataBinding.safeUnbox(viewModelOfflineCached != null ? (Boolean) viewModelOfflineCached.getValue() : null);
                if (offlineCachedFlags != 0) {
                    if (offlineCached) {
                        // These branch bits only mark the chosen case in this local copy;
                        // mDirtyFlags was already cleared and is not touched.
                        dirtyFlags |= 0x400L | 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }
                iconLeft = offlineCached ? R.drawable.ic_notification_center : R.drawable.ic_chevron_left;
                iconLeftContentDescription = offlineCached ? 0 : R.string.access_content_description_icon_back;
            }
            else {
                iconLeftContentDescription = 0;
                iconLeft = 0;
            }
            if ((dirtyFlags & 0x1b0L) != 0) {
                // The content state drives both the placeholder title and, through getEmptyState,
                // whether the placeholder is shown; their LiveData slots 5 and 4 are re-registered
                // here.
                LiveData<NavigationViewModel.ConnectionState> viewModelContentState = viewModel != null ? viewModel.getStateLiveData() : null;
                updateLiveDataRegistration(5, viewModelContentState);
                NavigationViewModel.ConnectionState contentState = viewModelContentState != null ? viewModelContentState.getValue() : null;
                long emptyStateTextFlags = dirtyFlags & 0x1a0L;
                if (emptyStateTextFlags != 0) {
                    // Only NO_DATA picks the no-data title; any other state, including null, picks
                    // the no-internet title.
                    boolean noData = contentState == NavigationViewModel.ConnectionState.NO_DATA;
                    if (emptyStateTextFlags != 0) {
                        dirtyFlags |= noData ? 0x4000L : 0x2000L;
                    }
                    emptyStateText = getRoot().getResources()
                            .getString(noData ? R.string.fragment_notification_center_no_data
                            : R.string.fragment_notification_center_no_internet);
                }
                else {
                    emptyStateText = null;
                }
                // A null content state is not DONT_SHOW, so it counts as content shown when
                // getEmptyState is asked.
                boolean contentShown = contentState != NavigationViewModel.ConnectionState.DONT_SHOW;
                LiveData<Boolean> viewModelEmptyState = viewModel != null ? viewModel.getEmptyState(contentShown) : null;
                updateLiveDataRegistration(4, viewModelEmptyState);
                emptyStateVisible = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);
            }
            else {
                emptyStateText = null;
                emptyStateVisible = false;
            }
            if ((dirtyFlags & 0x1c8L) != 0) {
                LiveData viewModelNotifications = viewModel != null ? viewModel.notifications : null;
                updateLiveDataRegistration(6, viewModelNotifications);
                // The current notification list, possibly null, is passed to getEmptyState, and
                // the LiveData it returns is registered in slot 3 as the progress state.
                List notifications = viewModelNotifications != null ? (List) viewModelNotifications.getValue() : null;
                LiveData<Boolean> viewModelProgressState = viewModel != null ? viewModel.getEmptyState(notifications) : null;
                updateLiveDataRegistration(3, viewModelProgressState);
                progressVisible = ViewDataBinding.safeUnbox(viewModelProgressState != null ? viewModelProgressState.getValue() : null);
                // The list is shown exactly when the progress is not; with no view model the
                // progress LiveData is null, progressVisible is false and the list becomes
                // visible.
                listVisible = ViewDataBinding.safeUnbox(!progressVisible);
            }
            else {
                progressVisible = false;
                listVisible = false;
            }
        }
        else {
            emptyStateText = null;
            progressVisible = false;
            swipeEnabled = false;
            topPadding = 0;
            iconLeftContentDescription = 0;
            iconLeft = 0;
            emptyStateVisible = false;
            refreshing = false;
            listVisible = false;
            iconColor = 0;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // One-time wiring on full invalidation: the header's left-icon runnable, the
            // placeholder icon and the refresh listener.
            CustomHeader.bindLeftIconClickRunnable(this.header, mCallbackRunnable);
            mboundView5.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_notification_center));
            this.swipeRefresh.setOnRefreshListener(mRefreshCallback);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.header.setIconLeft(iconLeft);
            CustomHeader.bindLeftIconDescription(this.header, iconLeftContentDescription);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            ViewBindingAdapter.setPaddingTop(mboundView5.getRoot(), topPadding);
            mboundView5.setColorRes(iconColor);
        }
        // The title is set only when content state, view model or full invalidation is dirty, so a
        // change in the empty-state LiveData alone (0x10) updates visibility without rewriting the
        // title.
        if ((dirtyFlags & 0x1a0L) != 0) {
            mboundView5.setTitle(emptyStateText);
        }
        if ((dirtyFlags & 0x1b0L) != 0) {
            BindingAdapters.setVisible(mboundView5.getRoot(), emptyStateVisible);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {
            BindingAdapters.setProgressAnimated(this.progressBar, progressVisible);
            BindingAdapters.setVisible(this.list, listVisible);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.swipeRefresh.setEnabled(swipeEnabled);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        // Flushes the include after its setters above ran, so its views reflect the new title,
        // colour, icon and padding in this same pass.
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.refreshing
        flag 2 (0x4L): viewModel.fragmentOpenedViaBottomBar
        flag 3 (0x8L): viewModel.getEmptyState(notifications)
        flag 4 (0x10L): viewModel.getEmptyState(...)
        flag 5 (0x20L): viewModel.getStateLiveData()
        flag 6 (0x40L): viewModel.notifications
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): offlineCached is false (icon)
        flag 10 (0x400L): offlineCached is true (icon)
        flag 11 (0x800L): offlineCached is false (content description)
        flag 12 (0x1000L): offlineCached is true (content description)
        flag 13 (0x2000L): content state is not NO_DATA
        flag 14 (0x4000L): content state is NO_DATA
    flag mapping end*/
}
