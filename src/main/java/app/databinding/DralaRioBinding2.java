/*
 * Binds an exam registration screen to a DralaRioViewModel: the header icon and back action, tab
 * colours, exam card visibility, progress, swipe-to-refresh, a list and an included placeholder
 * card. Seven LiveData values are registered as numbered local fields, and a change returns
 * through onFieldChange, which sets that field's bit in mDirtyFlags. executeBindings snapshots and
 * clears the flags, re-reads only the values whose masks match, pushes them to the views, and then
 * runs the included card's bindings. Header clicks and pull-to-refresh arrive through onClick and
 * onRefresh, which call the current view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dralario.DralaRioViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public class DralaRioBinding2 extends DralaRioBinding implements ClickListenerCallback.ClickHandler, RefreshListener.Listener {

    /**
     * Sized for thirteen slots, the same count that is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 2 (the container LinearLayout) holds one include of
        // card_placeholder. Its binding is stored in slot 8 and cast to CardHeaderBinding in the
        // constructor.
        sIncludes.setIncludes(2, new String[]{"card_placeholder"}, new int[]{8}, new int[]{R.layout.card_placeholder});
        // Views that only need an id take slots 9 to 12. The lower slots belong to views the
        // bindings write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_exam_registration_container, 9);
        sViewsWithIds.put(R.id.nsvwth_exam_registration, 10);
        sViewsWithIds.put(R.id.exam_registration_tab_all_exams, 11);
        sViewsWithIds.put(R.id.exam_registration_tab_my_exams, 12);
    }

    private final CardView examCard;
    private final LinearLayout container;

    /**
     * Child binding for the placeholder card. It receives colour, icon, subtitle and visibility
     * from this binding and is executed at the end of each pass.
     */
    private final CardHeaderBinding cardPlaceholder;

    /**
     * Both listeners are created once in the constructor and attached only under the invalidate
     * bit 0x100, so a new view model does not reattach them. They read this.viewModel when the
     * event happens instead.
     */
    private final Runnable headerBackListener;

    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Bits 0x1 to 0x40 are local fields 0 to 6 (isLoading, registrationItems, placeholderVisible,
     * refreshing, offlineCached, tabVisibility, listVisible). 0x80 is the view model and 0x100 is
     * invalidateAll. Higher bits appear only in the local copy inside executeBindings. The
     * constructor's invalidateAll replaces the initial -1 with 0x100.
     */
    private long mDirtyFlags = -1L;

    public DralaRioBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange handler reacts only to fieldId 0, the id a LiveData value change is reported
     * with, and marks its own bit so the next pass re-reads that value. Any other id returns false
     * and schedules nothing. Here 0x2 makes the isLoading LiveData be derived again from the new
     * item list.
     */
    private boolean onChangeViewModelRegistrationItems(androidx.lifecycle.MediatorLiveData<List<Object>> viewModelRegistrationItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x10 re-selects the header's left icon and its content description.
     */
    private boolean onChangeViewModelOfflineCached(androidx.lifecycle.MutableLiveData<Boolean> viewModelOfflineCached, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x20 re-reads tab visibility, which feeds list and placeholder visibility and the
     * placeholder icon and subtitle.
     */
    private boolean onChangeViewModelTabVisibility(LiveData<DralaRioViewModel.TabVisibility> viewModelTabVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x8 only re-syncs the SwipeRefreshLayout's spinner.
     */
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<Boolean> viewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x4 only re-applies the placeholder card's visibility.
     */
    private boolean onChangeViewModelPlaceholderVisible(LiveData<Boolean> viewModelPlaceholderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x40 only re-applies the list's visibility.
     */
    private boolean onChangeViewModelListVisible(LiveData<Boolean> viewModelListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 only re-applies the progress bar state.
     */
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DralaRioViewModel viewModel = this.viewModel;
        LiveData<List<Object>> viewModelRegistrationItems = null;
        List<Object> viewModelRegistrationItemsGetValue = null;
        LiveData<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        int viewModelHeaderOverlayHeight = 0;
        int viewModelTabIndicatorColor = 0;
        int viewModelIconColor = 0;
        boolean viewModelShowTabs = false;
        LiveData<Boolean> viewModelRefreshing = null;
        boolean viewModelRefreshingGetValue = false;
        LiveData<Boolean> viewModelOfflineCached = null;
        boolean viewModelOfflineCachedGetValue = false;
        int headerIconLeft = 0;
        int headerIconDescription = 0;
        LiveData<DralaRioViewModel.TabVisibility> viewModelTabVisibility = null;
        DralaRioViewModel.TabVisibility viewModelTabVisibilityGetValue = null;
        LiveData<Boolean> viewModelListVisible = null;
        boolean viewModelListVisibleGetValue = false;
        boolean tabVisibilityNoExamsFound = false;
        boolean tabVisibilityMyExamsTab = false;
        Drawable placeholderIcon = null;
        LiveData<Boolean> viewModelPlaceholderVisible = null;
        boolean viewModelPlaceholderVisibleGetValue = false;
        boolean tabVisibilityNoInternet = false;
        String allExamsPlaceholderText = null;
        String placeholderText = null;

        // 0x1ff covers every base bit. For example, a change to refreshing alone (0x8) passes
        // here, but of the blocks below only 0x188 matches it.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x183 includes a new item list (0x2), because the isLoading LiveData is obtained
            // from the current list value and may be a different object each time.
            if ((dirtyFlags & 0x183L) != 0) {

                    if (viewModel != null) {

                        // read viewModel.registrationItems
                        viewModelRegistrationItems = viewModel.dralaRioItems;
                    }
                    // Registering as local field 1 makes later list changes arrive through
                    // onFieldChange. With a null view model, null is registered, which drops any
                    // earlier observation.
                    updateLiveDataRegistration(1, viewModelRegistrationItems);


                if (viewModelRegistrationItems != null) {
                    // read viewModel.registrationItems.getValue()
                    viewModelRegistrationItemsGetValue = viewModelRegistrationItems.getValue();
                }

                    if (viewModel != null) {

                        // read viewModel.isLoading(viewModel.registrationItems.getValue())
                        viewModelIsLoading = viewModel.getEmptyState(viewModelRegistrationItemsGetValue);
                    }
                    // Swaps the LiveData observed as field 0 for the one just derived, so changes
                    // of the previous one no longer cause a rebind.
                    updateLiveDataRegistration(0, viewModelIsLoading);

                // read ViewDataBinding.safeUnbox(viewModel.isLoading(viewModel.registrationItems.getValue()).getValue())
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            // These four plain getters are not observed. They are re-read only when the view model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {

                        // read viewModel.getDimensionPixelSize(R.dimen.header_large_transparent_header_overlay)
                        viewModelHeaderOverlayHeight = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
                        // read viewModel.getTabIndexIndicatorColor()
                        viewModelTabIndicatorColor = viewModel.getTabIndexIndicatorColor();
                        // read viewModel.getIconColor()
                        viewModelIconColor = viewModel.getIconColor();
                        // read viewModel.getShowTabs()
                        viewModelShowTabs = viewModel.getShowTabs();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {

                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.loading;
                    }
                    // Field 3 observes the view model's loading LiveData, which drives the
                    // spinner.
                    updateLiveDataRegistration(3, viewModelRefreshing);

                // read ViewDataBinding.safeUnbox(viewModel.refreshing.getValue())
                viewModelRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {

                        // read viewModel.offlineCached
                        viewModelOfflineCached = viewModel.fragmentOpenedViaBottomBar;
                    }
                    // Field 4 observes the view model's fragmentOpenedViaBottomBar. onRefresh
                    // reads the same LiveData.
                    updateLiveDataRegistration(4, viewModelOfflineCached);

                // read ViewDataBinding.safeUnbox(viewModel.offlineCached.getValue())
                viewModelOfflineCachedGetValue = ViewDataBinding.safeUnbox(viewModelOfflineCached != null ? viewModelOfflineCached.getValue() : null);
            // Example: a true value gives icon ic_exam_registration with description 0. A false or
            // null value gives ic_chevron_left with the back-icon description.
            if((dirtyFlags & 0x190L) != 0) {
                if(viewModelOfflineCachedGetValue) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModel.offlineCached.getValue() ? 0 : @string/access_content_description_icon_back
                headerIconDescription = ((viewModelOfflineCachedGetValue) ? (0) : (R.string.access_content_description_icon_back));
                // read viewModel.offlineCached.getValue() ? @drawable/ic_exam_registration : @drawable/ic_chevron_left
                headerIconLeft = ((viewModelOfflineCachedGetValue) ? (R.drawable.ic_exam_registration) : (R.drawable.ic_chevron_left));
            }
            // 0x1e4 groups everything derived from tab visibility: list and placeholder
            // visibility, and the placeholder icon and subtitle.
            if ((dirtyFlags & 0x1e4L) != 0) {

                    if (viewModel != null) {

                        // read viewModel.getTabVisibility()
                        viewModelTabVisibility = viewModel.getTabVisibility();
                    }
                    // A null LiveData or value leaves viewModelTabVisibilityGetValue null. Null is
                    // unequal to DONT_SHOW, so the list's getLoadingState gets false and the
                    // placeholder's gets true.
                    updateLiveDataRegistration(5, viewModelTabVisibility);


                if (viewModelTabVisibility != null) {
                    // read viewModel.getTabVisibility().getValue()
                    viewModelTabVisibilityGetValue = viewModelTabVisibility.getValue();
                }
                // The list's visibility LiveData is fetched again for the current tab state and
                // registered as field 6, replacing the previous one.
                if ((dirtyFlags & 0x1e0L) != 0) {

                        if (viewModel != null) {

                            // read viewModel.visibleWhen(tab visibility == DONT_SHOW)
                            viewModelListVisible = viewModel.getLoadingState(viewModelTabVisibilityGetValue == DralaRioViewModel.TabVisibility.DONT_SHOW);
                        }
                        updateLiveDataRegistration(6, viewModelListVisible);

                    // read ViewDataBinding.safeUnbox(viewModel.visibleWhen(tab visibility == DONT_SHOW).getValue())
                    viewModelListVisibleGetValue = ViewDataBinding.safeUnbox(viewModelListVisible != null ? viewModelListVisible.getValue() : null);
                }
                // 0x1a0 leaves out the two visibility bits, so a visibility-only change (0x4 or
                // 0x40) leaves the icon and subtitle untouched.
                if ((dirtyFlags & 0x1a0L) != 0) {

                    tabVisibilityNoExamsFound = viewModelTabVisibilityGetValue == DralaRioViewModel.TabVisibility.NO_EXAMS_FOUND;
                    tabVisibilityMyExamsTab = viewModelTabVisibilityGetValue == DralaRioViewModel.TabVisibility.MY_EXAMS_TAB;
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(tabVisibilityNoExamsFound) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(tabVisibilityMyExamsTab) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            // 0x200 marks the not-my-exams case. It is the only way into the block
                            // below that picks the all-exams or no-internet text.
                            dirtyFlags |= 0x200L;
                    }
                }

                    // AppCompatResources resolves the drawable, vector drawables included, from
                    // the root view's context.
                    placeholderIcon = AppCompatResources.getDrawable(tabVisibilityNoExamsFound ? getRoot().getContext() : getRoot().getContext(), R.drawable.ic_exam_registration);
                }
                // Field 2 mirrors field 6 with the opposite test against DONT_SHOW.
                if ((dirtyFlags & 0x1a4L) != 0) {

                        if (viewModel != null) {

                            // read viewModel.visibleWhen(tab visibility != DONT_SHOW)
                            viewModelPlaceholderVisible = viewModel.getLoadingState(viewModelTabVisibilityGetValue != DralaRioViewModel.TabVisibility.DONT_SHOW);
                        }
                        updateLiveDataRegistration(2, viewModelPlaceholderVisible);

                    // read ViewDataBinding.safeUnbox(viewModel.visibleWhen(tab visibility != DONT_SHOW).getValue())
                    viewModelPlaceholderVisibleGetValue = ViewDataBinding.safeUnbox(viewModelPlaceholderVisible != null ? viewModelPlaceholderVisible.getValue() : null);
                }
            }
        }
        // Runs only when the my-exams test above was false. Example: NO_INTERNET after a tab
        // change sets 0x200, so the no-internet string is chosen. Any other non-my-exams value
        // gets the all-exams placeholder.
        if ((dirtyFlags & 0x200L) != 0) {

            tabVisibilityNoInternet = viewModelTabVisibilityGetValue == DralaRioViewModel.TabVisibility.NO_INTERNET;
            if((dirtyFlags & 0x200L) != 0) {
                if(tabVisibilityNoInternet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            allExamsPlaceholderText = getRoot().getResources().getString(tabVisibilityNoInternet
                    ? R.string.exam_registration_placeholder_no_internet
                    : R.string.exam_registration_tab_all_exams_placeholder);
        }
        // For MY_EXAMS_TAB the my-exams string is used, and allExamsPlaceholderText, left null, is
        // not read.
        if ((dirtyFlags & 0x1a0L) != 0) {
            placeholderText = tabVisibilityMyExamsTab
                    ? getRoot().getResources().getString(R.string.exam_registration_tab_my_exams_placeholder)
                    : allExamsPlaceholderText;
        }

        // Only invalidateAll sets 0x100, so the final listeners are attached after construction
        // and again after later invalidations.
        if ((dirtyFlags & 0x100L) != 0) {

            CustomHeader.bindLeftIconClickRunnable(this.header, headerBackListener);
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.header.setIconLeft(headerIconLeft);
            CustomHeader.bindLeftIconDescription(this.header, headerIconDescription);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            BindingAdapters.setTabIndicatorColor(this.tabLayout, viewModelTabIndicatorColor);
            this.cardPlaceholder.setColor(viewModelIconColor);
            BindingAdapters.setVisible(this.examCard, viewModelShowTabs);
            // The empty view's height comes from getDimensionWithStatusBar for the large header
            // overlay dimension.
            BindingAdapters.setHeight(this.emptyView, viewModelHeaderOverlayHeight);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.cardPlaceholder.setIcon(placeholderIcon);
            this.cardPlaceholder.setSubtitle(placeholderText);
        }
        if ((dirtyFlags & 0x1a4L) != 0) {

            // The include's root view is shown or hidden here, not inside CardHeaderBinding.
            BindingAdapters.setVisible(this.cardPlaceholder.getRoot(), viewModelPlaceholderVisibleGetValue);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            BindingAdapters.setProgressAnimated(this.progressBar, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {

            BindingAdapters.setVisible(this.recyclerView, viewModelListVisibleGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Keeps the spinner in step with the loading LiveData, including stopping it after a
            // refresh started by a pull.
            this.refreshLayout.setRefreshing(viewModelRefreshingGetValue);
        }
        // Runs the included card's pending bindings now, so the values pushed to it above reach
        // its views in the same pass.
        ViewDataBinding.executeBindingsOn(cardPlaceholder);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true while the included card has pending work, since its bindings run inside this
        // binding's pass.
        if (cardPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id, which is the first argument of each
        // updateLiveDataRegistration call above. The casts rely on that pairing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelRegistrationItems((androidx.lifecycle.MediatorLiveData<List<Object>>) object, fieldId);
            case 2:
                return onChangeViewModelPlaceholderVisible((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelOfflineCached((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelTabVisibility((LiveData<DralaRioViewModel.TabVisibility>) object, fieldId);
            case 6:
                return onChangeViewModelListVisible((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 58 is the view model's variable id. Any other id is rejected with false.
        if (58 == variableId) {
            setViewModel((DralaRioViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DralaRioViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x80 is in every mask in executeBindings except the listener one. A new view model
            // therefore re-reads and re-registers all seven LiveData values and the four getters.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so other pending bits are dropped. Because 0x100 belongs to
            // every mask, the next pass recomputes everything anyway.
            mDirtyFlags = 0x100L;
        }
        // The include is invalidated too, so its own bindings rerun in the next pass.
        cardPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation needs a lifecycle owner, so the include gets the same owner for its
        // own LiveData bindings.
        cardPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    private DralaRioBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (CustomHeader) bindings[1]
            , (TabLayout) bindings[5]
            , (TabItem) bindings[11]
            , (TabItem) bindings[12]
            , (NestedScrollViewWithTransparentHeader) bindings[10]
            , (ProgressBar) bindings[6]
            , (RelativeLayout) bindings[9]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[0]
            , (View) bindings[3]
            );
        this.header.setTag(null);
        this.tabLayout.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        // Slot 8 holds the include binding declared in the static block.
        this.cardPlaceholder = (CardHeaderBinding) bindings[8];
        // Registers the include as a child, so its rebind requests go through this binding.
        setContainedBinding(cardPlaceholder);
        this.examCard = (CardView) bindings[4];
        this.examCard.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // listeners
        headerBackListener = new ClickListenerCallback(this, 2);
        // Both callbacks take this binding as their handler. The ids given are not read by onClick
        // or onRefresh.
        refreshListener = new RefreshListener(this, 1);
        // invalidate all
        invalidateAll();
    }

        /**
         * Reads the view model at click time, so a click after setViewModel reaches the new one,
         * and a click with none set is ignored.
         */
        @Override
        public final void onClick(int REFERENCE) {

            // viewModel
            DralaRioViewModel viewModel = this.viewModel;

            if (viewModel != null) {

                viewModel.onHeaderIconClicked();
            }
        }

        @Override
        public final void onRefresh(int REFERENCE) {

            // viewModel
            DralaRioViewModel viewModel = this.viewModel;

            // Only a non-null LiveData holding false reaches onRefresh. A null LiveData, a null
            // value or true skips it.
            if (viewModel != null) {

                // viewModel.offlineCached
                LiveData<Boolean> viewModelOfflineCached = viewModel.fragmentOpenedViaBottomBar;

                // refresh only while the data is not served from the offline cache
                if (viewModelOfflineCached != null && !ViewDataBinding.safeUnbox((Boolean) viewModelOfflineCached.getValue())) {

                    viewModel.onRefresh();
                }
            }
        }
}
