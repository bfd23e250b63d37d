/*
 * Connects the timetable subscription detail layout to a TimetableSettingsViewModel and a
 * Subscription. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Four LiveData sources from the view model are observed in slots 0 to 3,
 * and clicks and pull-to-refresh come back through onClick and onRefresh by callback id. An
 * included placeholder card binding is kept in step: invalidation, pending checks, the lifecycle
 * owner and execution are all passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_detail.TimetableSubscriptionDetailFragment;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import androidx.appcompat.content.res.AppCompatResources;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import java.util.ArrayList;

public class SubscriptionDetailBinding extends TimetableSettingsBinding3 implements ClickListenerCallback.ClickHandler, RefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final CardPlaceholderBinding placeholderCard;

    /**
     * Callback id 3, attached to the header's right icon; it reaches onClick(3), which requests
     * removal.
     */
    private final Runnable deleteClickListener;

    /**
     * Callback id 1, attached to the SwipeRefreshLayout; it reaches onRefresh.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Callback id 2, attached to the header's left icon; it reaches onClick(2).
     */
    private final Runnable backClickListener;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes in observed slots 0 to 3, 0x10 the subscription
     * variable, 0x20 the view model and 0x40 a full invalidation. Every group mask in
     * executeBindings includes 0x40, so an invalidation refreshes everything.
     */
    private long mDirtyFlags;

    static {
        // Ten binding slots in total. The container in slot 4 includes
        // card_placeholder_full_screen, whose binding goes into slot 8, and the card-and-title
        // container id is mapped to slot 9 so mapBindings stores that view there.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, new String[]{"card_placeholder_full_screen"}, new int[]{8}, new int[]{R.layout.card_placeholder_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timetable_subscription_detail_card_item_and_title_container, 9);
    }

    public SubscriptionDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a ten-element array by slot; the
        // private constructor then reads the views from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SubscriptionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the observed-field count, matching the four LiveData slots handled in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (CustomHeader) bindings[1]
                , (NestedScrollViewWithTransparentHeader) bindings[3]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[7]
                , (SwipeRefreshLayout) bindings[0]
                , (CardView) bindings[6]
                , (LinearLayout) bindings[9]
                , (View) bindings[5]
        );
        // This all-bits value is replaced by invalidateAll at the end of the constructor, which
        // sets just 0x40.
        this.mDirtyFlags = -1L;
        this.header.setTag(null);
        this.placeholderContainer = (LinearLayout) bindings[4];
        this.placeholderContainer.setTag(null);
        this.placeholderCard = (CardPlaceholderBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.placeholderCard);
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        this.list.setTag(null);
        this.swipeRefresh.setTag(null);
        this.card.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings, run for the 0x40 bit, can
        // attach them to the header and the swipe layout.
        this.deleteClickListener = new ClickListenerCallback(this, 3);
        this.refreshListener = new RefreshListener(this, 1);
        this.backClickListener = new ClickListenerCallback(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.placeholderCard.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: 0x40 alone is enough because every update
            // group tests it.
            this.mDirtyFlags = 64L;
        }
        this.placeholderCard.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPermissionChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onSubscriptionChanged((androidx.lifecycle.MediatorLiveData<Subscription>) object, fieldId);
            case 2:
                return onRefreshingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onPlaceholderStateChanged((LiveData<NavigationViewModel.ConnectionState>) object, fieldId);
        }
        return false;
    }

    private boolean onSubscriptionChanged(androidx.lifecycle.MediatorLiveData<Subscription> Subscription, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored and returns
        // false, and the same rule holds in the three handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPlaceholderStateChanged(LiveData<NavigationViewModel.ConnectionState> placeholderState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<Boolean> observer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onPermissionChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included card gets the same owner, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.placeholderCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (52 == variableId) {
            setSubscription((Subscription) variable);
        } else if (58 == variableId) {
            setViewModel((TimetableSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscription(Subscription subscription) {
        // Stores the value before setting 0x10 and requesting a rebind, so the rebind sees it;
        // 0x10 drives only the header title and delete icon group.
        this.subscription = subscription;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int fieldId) {
        TimetableSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.dismissLoading();
        }
    }

    public void setViewModel(TimetableSettingsViewModel viewModel) {
        // 0x20 is part of every view-model-dependent mask (0x63, 0x64, 0x68, 0x60, 0x62), so a new
        // view model re-registers all four observed sources and re-reads the plain getters.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int fieldId) {
        if (fieldId != 2) {
            if (fieldId == 3) {
                Subscription extras = this.subscription;
                TimetableSettingsViewModel viewModel = this.viewModel;
                if (extras != null) {
                    boolean removable = extras.getRemovable();
                    if (removable && viewModel != null) {
                        viewModel.onRemoveRequested(extras, true);
                    }
                }
            }
        } else {
            NavigationViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onRefresh();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so changes made while the views update
        // set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Subscription extras = this.subscription;
        TimetableSettingsViewModel viewModel = this.viewModel;
        boolean removable = false;
        int iconRight = 0;
        int iconDescription = 0;
        int endMargin = 0;
        int iconColor = 0;
        int placeholderVisibility = 0;
        boolean canModify = false;
        boolean denyContent = false;
        boolean hiddenState = false;
        boolean refreshing = false;
        ArrayList children = null;
        String placeholderText = null;
        String headerTitle = null;
        // 0x50 means the subscription variable changed or a full invalidation happened. With a
        // null subscription the title stays null and removable stays false.
        if ((dirtyFlags & 0x50L) != 0) {
            if (extras != null) {
                headerTitle = extras.getName();
                removable = extras.getRemovable();
            }
            if ((dirtyFlags & 0x50L) != 0) {
                dirtyFlags |= removable ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x50L) != 0) {
                dirtyFlags |= removable ? 0x4000L : 0x2000L;
            }
            // For a removable subscription the right icon becomes R.drawable.ic_delete with the
            // delete description; otherwise both are 0.
            iconDescription = removable ? R.string.access_content_description_icon_delete : 0;
            iconRight = removable ? R.drawable.ic_delete : 0;
        }
        // 0x6f covers every group that reads from viewModel. When viewModel is null, each LiveData
        // registration is given null and the values fall back to false, 0 or null.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x63L) != 0) {
                // Order matters: the selected subscription is registered and read first because
                // its value is the argument to getEmptyState, whose LiveData is then observed in
                // slot 0. A new selection (0x2) therefore also swaps the slot-0 source.
                LiveData<Subscription> selectedSubscription = viewModel != null ? viewModel.selectedSubscription : null;
                updateLiveDataRegistration(1, selectedSubscription);
                Subscription state = selectedSubscription != null ? selectedSubscription.getValue() : null;
                LiveData<Boolean> permissionState = viewModel != null ? viewModel.getEmptyState(state) : null;
                updateLiveDataRegistration(0, permissionState);
                Boolean allowedPermission = permissionState != null ? permissionState.getValue() : null;
                // safeUnbox turns a null Boolean into false, so until the empty-state LiveData has
                // a value canModify is false and denyContent is true.
                canModify = ViewDataBinding.safeUnbox(allowedPermission);
                denyContent = ViewDataBinding.safeUnbox(!canModify);
                // Child subscriptions are read only under 0x62 (selection, view model or
                // invalidation), not on a change in slot 0 alone; a null selection leaves the list
                // input null.
                if ((dirtyFlags & 0x62L) != 0 && state != null) {
                    children = state.getChildSubscriptions();
                }
            }
            // 0x60 means only a new view model or an invalidation; these values come from plain
            // getters, not LiveData, so they refresh only then.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                endMargin = viewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
                iconColor = viewModel.getIconColor();
            }
            // Example: if only loading emits, the flags are 0x4; of the update groups only 0x64
            // matches, so just setRefreshing runs, and a null value unboxes to false.
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> subscriptionsObserver = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(2, subscriptionsObserver);
                Boolean isRefreshing = subscriptionsObserver != null ? subscriptionsObserver.getValue() : null;
                refreshing = ViewDataBinding.safeUnbox(isRefreshing);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // Example: NO_DATA gives the no_modify text and, since it is not DONT_SHOW, a
                // VISIBLE placeholder. DONT_SHOW gives GONE with the no_internet text, and a null
                // state gives no_internet and VISIBLE.
                LiveData<NavigationViewModel.ConnectionState> subscriptionDetailState = viewModel != null ? viewModel.getSubscriptionDetailState() : null;
                updateLiveDataRegistration(3, subscriptionDetailState);
                NavigationViewModel.ConnectionState subscriptionState = subscriptionDetailState != null ? subscriptionDetailState.getValue() : null;
                boolean noDataState = subscriptionState == NavigationViewModel.ConnectionState.NO_DATA;
                hiddenState = subscriptionState == NavigationViewModel.ConnectionState.DONT_SHOW;
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= noDataState ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= hiddenState ? 0x400L : 0x200L;
                }
                placeholderText = getRoot().getResources().getString(noDataState
                        ? R.string.timetable_subscription_detail_placeholder_subscription_no_modify
                        : R.string.timetable_subscription_detail_placeholder_no_internet);
                placeholderVisibility = hiddenState ? View.GONE : View.VISIBLE;
            }
        }
        // Static bindings, applied once after invalidateAll()
        if ((dirtyFlags & 0x40L) != 0) {
            CustomHeader.bindLeftIconClickRunnable(this.header, this.backClickListener);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            CustomHeader.bindRightIconClickRunnable(this.header, this.deleteClickListener);
            this.placeholderCard.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_timetable));
            this.placeholderCard.setRatio(getRoot().getResources().getDimension(R.dimen.zero_dp));
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.header.setIconRight(iconRight);
            CustomHeader.bindRightIconDescription(this.header, iconDescription);
            this.header.setTitle(headerTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.placeholderCard.getRoot().setVisibility(placeholderVisibility);
            this.placeholderCard.setTitle(placeholderText);
            // The card and the placeholder both follow the same DONT_SHOW test, with hiddenState
            // passed to setVisible as it is.
            BindingAdapters.setVisible(this.card, hiddenState);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.placeholderCard.setColorRes(iconColor);
            BindingAdapters.setMarginEnd2(this.divider, endMargin);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // denyContent is always the negation of canModify, so the scroll view and the progress
            // bar get opposite values from one empty-state result.
            BindingAdapters.setVisible(this.scrollView, denyContent);
            BindingAdapters.setProgressAnimated(this.progressBar, canModify);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The list is filled through a static method of the detail fragment, which receives
            // null when there is no selection.
            TimetableSubscriptionDetailFragment.updateSubscriptions(this.list, children);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        // Runs the included card's pending bindings now, so values set on it above reach its views
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.placeholderCard);
    }

    /**
     * Set once from slot 4 in the constructor; it is the container that includes the placeholder
     * layout.
     */
    private final LinearLayout placeholderContainer;

}
