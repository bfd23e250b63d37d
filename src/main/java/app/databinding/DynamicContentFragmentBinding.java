/*
 * Binds a dynamic-content screen to a DynamicContentViewModel and a selected DynamicContent:
 * header, dropdown card, included placeholder card, progress bar, result indicator and swipe
 * refresh. Each of the 13 observed LiveData sources owns one dirty bit (0x1 to 0x1000), the two
 * variables own 0x2000 and 0x4000, and 0x8000 means invalidate all. The onChange handlers only set
 * bits; executeBindings reads them, re-registers each LiveData it reads and writes only the views
 * whose mask matches, also setting higher bits in its local copy to record which way a boolean
 * went. Clicks and refreshes come back through callback objects tagged with source ids 1 to 3 and
 * go to the view model, and the included placeholder binding is invalidated, given the lifecycle
 * owner and executed along with this one.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.NavigationViewModel;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;
import dropdown.DropdownSection;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.DropdownCard;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

import java.util.List;

public class DynamicContentFragmentBinding extends DynamicContentBinding3
        implements ClickListenerCallback.ClickHandler, RefreshListener.Listener {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final View headerOverlay;
    private final TextView subtitleText;
    private final CardPlaceholderBinding placeholderCardBinding;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final Runnable headerClickListener;
    private final CardView backCard;
    private final Runnable dropdownClickListener;
    private final CardView detailCard;
    private final ImageView resultIndicator;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public DynamicContentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: slot 10 is the included placeholder layout described by INCLUDES, and slots 11
        // and 12 are the views found through VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private DynamicContentFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 13 passed to super is the number of local LiveData field ids (0 to 12) used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 13,
                (CustomHeader) objects[2],
                (DropdownCard) objects[9],
                (ImageView) objects[11], // iv_result_indicator
                (NestedScrollViewWithTransparentHeader) objects[4],
                (ProgressBar) objects[3],
                (RecyclerViewWithTransparentHeader) objects[12], // rv_dynamic_content
                (SwipeRefreshLayout) objects[0]);

        this.dirtyFlags = -1L;
        this.header.setTag(null);
        this.dropdownCard.setTag(null);
        this.rootLayout = (RelativeLayout) objects[1];
        this.rootLayout.setTag(null);
        // The include slot holds a binding object rather than a view; registering it as contained
        // makes its rebind requests go through this binding.
        this.placeholderCardBinding = (CardPlaceholderBinding) objects[10];
        this.setContainedBinding(this.placeholderCardBinding);
        this.headerOverlay = (View) objects[5];
        this.headerOverlay.setTag(null);
        this.backCard = (CardView) objects[6];
        this.backCard.setTag(null);
        this.subtitleText = (TextView) objects[7];
        this.subtitleText.setTag(null);
        this.detailCard = (CardView) objects[8];
        this.detailCard.setTag(null);
        // This is the same view object that was passed to super as objects[11].
        this.resultIndicator = (ImageView) objects[11];
        this.progressBar.setTag(null);
        this.swipeRefresh.setTag(null);

        this.setRootTag(root);
        // Source ids: 1 is the swipe refresh, 2 the header's left icon and 3 the dropdown card;
        // onRefresh and onClick receive these ids.
        this.headerClickListener = new ClickListenerCallback(this, 2);
        this.dropdownClickListener = new ClickListenerCallback(this, 3);
        this.refreshListener = new RefreshListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }

        // Pending work in the placeholder also counts, so executing pending bindings on this
        // object also covers the included card.
        if (this.placeholderCardBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 is the invalidate-all bit. Every mask in executeBindings contains it except
            // the derived 0x10000000 title bit, and it alone drives the one-time listener and icon
            // setup.
            this.dirtyFlags = 32768L;
        }
        this.placeholderCardBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
        // localFieldId matches the first argument of updateLiveDataRegistration in
        // executeBindings; for example id 5 is the connection-state LiveData and sets bit 0x20.
        switch (localFieldId) {
            case 0:
                return onChangeTitle2((LiveData<String>) observed, fieldId);
            case 1:
                return onChangeLoading((LiveData<Boolean>) observed, fieldId);
            case 2:
                return onChangeEmpty((androidx.lifecycle.MutableLiveData<Boolean>) observed, fieldId);
            case 3:
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) observed, fieldId);
            case 4:
                return onChangeOffline((LiveData<Boolean>) observed, fieldId);
            case 5:
                return onChangeConnectionState((LiveData<NavigationViewModel.ConnectionState>) observed, fieldId);
            case 6:
                return onChangeContentEmpty((LiveData<Boolean>) observed, fieldId);
            case 7:
                return onChangeContentIndex((LiveData<Integer>) observed, fieldId);
            case 8:
                return onChangeContentList((LiveData<Boolean>) observed, fieldId);
            case 9:
                return onChangeContent((androidx.lifecycle.MediatorLiveData<List<DynamicContent>>) observed, fieldId);
            case 10:
                return onChangeHasMultipleContents((LiveData<Boolean>) observed, fieldId);
            case 11:
                return onChangeItems((LiveData<List<DropdownSection>>) observed, fieldId);
            case 12:
                return onChangeTitle((LiveData<String>) observed, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle2(LiveData<String> liveData, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the bit; any other id
        // returns false so no rebind is requested.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeLoading(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeEmpty(androidx.lifecycle.MutableLiveData<Boolean> observable, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> observable, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean onChangeOffline(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    private boolean onChangeConnectionState(LiveData<NavigationViewModel.ConnectionState> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }

    private boolean onChangeContentEmpty(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
            return true;
        }
    }

    private boolean onChangeContentIndex(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
            return true;
        }
    }

    private boolean onChangeContentList(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
            return true;
        }
    }

    private boolean onChangeContent(
            androidx.lifecycle.MediatorLiveData<List<DynamicContent>> observableList, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
            return true;
        }
    }

    private boolean onChangeHasMultipleContents(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
            return true;
        }
    }

    private boolean onChangeItems(LiveData<List<DropdownSection>> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
            return true;
        }
    }

    private boolean onChangeTitle(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The owner is forwarded so the placeholder's own LiveData observers follow the same
        // lifecycle as this binding's observers.
        this.placeholderCardBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 6 and 58 are the content and viewModel variables, and the setters pass the same ids
        // to notifyPropertyChanged.
        if (6 == variableId) {
            this.setContent((DynamicContent) value);
            return true;
        }
        if (58 == variableId) {
            this.setViewModel((DynamicContentViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setContent(DynamicContent value) {
        this.content = value;
        synchronized (this) {
            // Bit 0x2000 appears only in mask 0xe080, so a new content only re-reads the selected
            // index and rebinds the dropdown selection.
            this.dirtyFlags |= 0x2000L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(DynamicContentViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // Bit 0x4000 is in every 0xc000-based mask, so a new view model re-reads all its
            // LiveData and moves each observer to the new instances.
            this.dirtyFlags |= 0x4000L;
        }
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int sourceId) {
        // The source id is not checked. A refresh only calls dismissLoading, and nothing happens
        // while no view model is set.
        DynamicContentViewModel vm = this.viewModel;
        boolean refreshable = vm != null;
        if (refreshable) {
            vm.dismissLoading();
        }
    }

    @Override
    public final void onClick(int sourceId) {
        DynamicContent content;
        DynamicContentViewModel viewModel;
        NavigationViewModel navigationViewModel;
        switch (sourceId) {
            case 2:
                // DynamicContentViewModel is assignable to NavigationViewModel. When the
                // fragmentOpenedViaBottomBar value is false or null (null unboxes to false), the
                // left-icon click calls onRefresh; when the LiveData itself is null, nothing
                // happens.
                navigationViewModel = this.viewModel;
                if (navigationViewModel != null) {
                    LiveData<Boolean> topLevel = navigationViewModel.fragmentOpenedViaBottomBar;
                    if (topLevel != null && !ViewDataBinding.safeUnbox(topLevel.getValue())) {
                        navigationViewModel.onRefresh();
                    }
                }
                break;
            case 3:
                // The current content is passed as it is, possibly null, so the view model selects
                // the entry for the card this binding shows.
                content = this.content;
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateSelectedIndex(content);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock; the derived bits set below exist only in this
            // local copy.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DynamicContent content = this.content;
        DynamicContentViewModel viewModel = this.viewModel;
        String headerTitle = null;
        int leftIconDescription = 0;
        int leftIcon = 0;
        int selectedIndex = 0;
        int iconColor = 0;
        float headerHeight = 0.0f;
        int overlayHeight = 0;
        boolean progressVisible = false;
        List<DropdownSection> dropdownSections = null;
        int placeholderMarginTop = 0;
        boolean detailShown = false;
        String placeholderText = null;
        boolean resultVisible = false;
        boolean hasMultipleContents = false;
        String detailTitle = null;
        boolean placeholderVisible = false;
        boolean refreshing = false;
        String title = null;

        // 0xffff covers the 16 base bits (13 LiveData, 2 variables, invalidate-all), so this whole
        // block is skipped when only derived bits could be set.
        if ((flags & 0xffffL) != 0L) {
            // detail title
            if ((flags & 0xc001L) != 0L) {
                // Passing null when there is no view model drops any earlier observer registered
                // under id 0.
                LiveData<String> detailTitleLiveData = viewModel != null ? viewModel.getTitle2() : null;
                this.updateLiveDataRegistration(0, detailTitleLiveData);
                detailTitle = detailTitleLiveData != null ? detailTitleLiveData.getValue() : null;
            }

            // refreshing
            if ((flags & 0xc004L) != 0L) {
                // The swipe-refresh spinner state is taken from viewModel.empty, registered as
                // field 2 with bit 0x4.
                LiveData<Boolean> refreshingLiveData = viewModel != null ? viewModel.empty : null;
                this.updateLiveDataRegistration(2, refreshingLiveData);
                refreshing = ViewDataBinding.safeUnbox(
                        refreshingLiveData != null ? refreshingLiveData.getValue() : null);
            }

            // left header icon: back chevron unless on the top level
            if ((flags & 0xc008L) != 0L) {
                LiveData<Boolean> topLevelLiveData = viewModel != null ? viewModel.fragmentOpenedViaBottomBar : null;
                this.updateLiveDataRegistration(3, topLevelLiveData);
                boolean topLevel = ViewDataBinding.safeUnbox(
                        topLevelLiveData != null ? topLevelLiveData.getValue() : null);
                if ((flags & 0xc008L) != 0L) {
                    // The extra bits record which branch topLevel took, so that later checks
                    // within this pass can see it.
                    flags |= topLevel ? 0x80000L : 0x40000L;
                    flags |= topLevel ? 0x2000000L : 0x1000000L;
                }
                // Example: topLevel true gives the ic_dynamic_content icon with description 0;
                // false gives the chevron with the back-icon description.
                leftIconDescription = topLevel ? 0 : R.string.access_content_description_icon_back;
                leftIcon = topLevel ? R.drawable.ic_dynamic_content : R.drawable.ic_chevron_left;
            }

            // 0xc032 joins bit 0x2 (result-indicator LiveData), 0x10 (placeholder LiveData) and
            // 0x20 (connection state), because all three outputs depend on the state read here.
            if ((flags & 0xc032L) != 0L) {
                LiveData<NavigationViewModel.ConnectionState> connectionStateLiveData =
                        viewModel != null ? viewModel.getViewState() : null;
                this.updateLiveDataRegistration(5, connectionStateLiveData);
                NavigationViewModel.ConnectionState connectionState =
                        connectionStateLiveData != null ? connectionStateLiveData.getValue() : null;

                if ((flags & 0xc020L) != 0L) {
                    // A null state, meaning no view model or no value yet, does not equal NO_DATA,
                    // so the placeholder then shows the no-internet string.
                    boolean noData = connectionState == NavigationViewModel.ConnectionState.NO_DATA;
                    if ((flags & 0xc020L) != 0L) {
                        flags |= noData ? 0x8000000L : 0x4000000L;
                    }
                    Resources resources = this.getRoot().getResources();
                    placeholderText = resources.getString(noData
                            ? R.string.fragment_dynamic_content_empty_state_text
                            : R.string.fragment_dynamic_content_no_internet);
                }

                if ((flags & 0xc030L) != 0L) {
                    // The placeholder and the result indicator take opposite flags, based on
                    // whether the state is DONT_SHOW. For example, if the state is DONT_SHOW, the
                    // placeholder asks getLoadingState(false) and the indicator asks
                    // getLoadingState(true).
                    boolean showPlaceholder = connectionState != NavigationViewModel.ConnectionState.DONT_SHOW;
                    // A null state does not equal DONT_SHOW, so in that case the placeholder asks
                    // getLoadingState(true).
                    LiveData<Boolean> placeholderLiveData =
                            viewModel != null ? viewModel.getLoadingState(showPlaceholder) : null;
                    this.updateLiveDataRegistration(4, placeholderLiveData);
                    placeholderVisible = ViewDataBinding.safeUnbox(
                            placeholderLiveData != null ? placeholderLiveData.getValue() : null);
                }
                if ((flags & 0xc022L) != 0L) {
                    // With a null state this is false, so the result indicator asks
                    // getLoadingState(false), the opposite of the placeholder.
                    boolean hidePlaceholder = connectionState == NavigationViewModel.ConnectionState.DONT_SHOW;
                    LiveData<Boolean> resultLiveData =
                            viewModel != null ? viewModel.getLoadingState(hidePlaceholder) : null;
                    this.updateLiveDataRegistration(1, resultLiveData);
                    resultVisible = ViewDataBinding.safeUnbox(
                            resultLiveData != null ? resultLiveData.getValue() : null);
                }
            }

            // selected item
            if ((flags & 0xe080L) != 0L) {
                // The index depends on both the content (bit 0x2000) and the view model, so either
                // one changing re-fetches the LiveData and re-registers it as field 7.
                LiveData<Integer> selectedIndexLiveData = viewModel != null ? viewModel.getContentIndex(content) : null;
                this.updateLiveDataRegistration(7, selectedIndexLiveData);
                selectedIndex = ViewDataBinding.safeUnbox(
                        selectedIndexLiveData != null ? selectedIndexLiveData.getValue() : null);
            }

            // icon color
            iconColor = (flags & 0xc000L) != 0L && viewModel != null ? viewModel.getIconColor() : 0;

            // 0xd100 includes the title bit 0x1000, so a title change re-enters this block to
            // re-derive the 0x10000000 bit that controls the title read below.
            if ((flags & 0xd100L) != 0L) {
                LiveData<Boolean> detailShownLiveData = viewModel != null ? viewModel.getShowContentList() : null;
                this.updateLiveDataRegistration(8, detailShownLiveData);
                detailShown = ViewDataBinding.safeUnbox(
                        detailShownLiveData != null ? detailShownLiveData.getValue() : null);
                if ((flags & 0xc100L) != 0L) {
                    flags |= detailShown ? 0x20000L | 0x200000L : 0x10000L | 0x100000L;
                    flags |= detailShown ? 0x800000L : 0x400000L;
                }
                if ((flags & 0xd100L) != 0L) {
                    // 0x10000000 (no detail shown) enables the fragment-title lookup after this
                    // block; 0x20000000 marks the detail-shown case.
                    flags |= detailShown ? 0x20000000L : 0x10000000L;
                }
                if ((flags & 0xc100L) != 0L) {
                    // Example: detailShown true gives the default header height and overlay and a
                    // detail-height top margin; false gives the large header and overlay and a
                    // zero margin. Overlay and margin stay 0 without a view model.
                    headerHeight = this.header.getResources().getDimension(
                            detailShown ? R.dimen.header_height_default : R.dimen.header_height_large);
                    int overlayResId = detailShown ? R.dimen.header_default_transparent_header_overlay
                            : R.dimen.header_large_transparent_header_overlay;
                    int marginTopResId = detailShown ? R.dimen.header_dynamic_content_detail_height
                            : R.dimen.zero_dp;
                    if (viewModel != null) {
                        overlayHeight = viewModel.getDimensionWithStatusBar(overlayResId);
                        placeholderMarginTop = viewModel.getDimensionWithStatusBar(marginTopResId);
                    }
                }
            }
            if ((flags & 0xc240L) != 0L) {
                // The list is read only so it can be passed to getEmptyState. Both are registered
                // (ids 9 and 6), so a list change fetches the matching LiveData again and re-reads
                // the progress value.
                LiveData<List<DynamicContent>> contentsLiveData = viewModel != null ? viewModel.getDynamicContentList() : null;
                this.updateLiveDataRegistration(9, contentsLiveData);
                List<DynamicContent> contents = contentsLiveData != null ? contentsLiveData.getValue() : null;
                LiveData<Boolean> loadingLiveData = viewModel != null ? viewModel.getEmptyState(contents) : null;
                this.updateLiveDataRegistration(6, loadingLiveData);
                progressVisible = ViewDataBinding.safeUnbox(
                        loadingLiveData != null ? loadingLiveData.getValue() : null);
            }
            if ((flags & 0xc400L) != 0L) {
                LiveData<Boolean> multipleLiveData = viewModel != null ? viewModel.getHasMultipleContents() : null;
                this.updateLiveDataRegistration(10, multipleLiveData);
                hasMultipleContents = ViewDataBinding.safeUnbox(
                        multipleLiveData != null ? multipleLiveData.getValue() : null);
            }
            if ((flags & 0xc800L) != 0L) {
                LiveData<List<DropdownSection>> sectionsLiveData = viewModel != null ? viewModel.getTitleItems() : null;
                this.updateLiveDataRegistration(11, sectionsLiveData);
                dropdownSections = sectionsLiveData != null ? sectionsLiveData.getValue() : null;
            }
        }

        // the title is only observed while no detail is shown
        if ((flags & 0x10000000L) != 0L) {
            LiveData<String> titleLiveData = viewModel != null ? viewModel.getFragmentTitle() : null;
            this.updateLiveDataRegistration(12, titleLiveData);
            title = titleLiveData != null ? titleLiveData.getValue() : null;
        }
        if ((flags & 0xd100L) != 0L) {
            // While a detail is shown the header shows the empty-string resource; otherwise it
            // shows the fragment title read just above.
            headerTitle = detailShown ? this.getRoot().getContext().getString(R.string.empty) : title;
        }

        if ((flags & 0x8000L) != 0L) {
            // Listeners and the placeholder icon never change, so they are attached only on a full
            // invalidation.
            CustomHeader.bindLeftIconClickRunnable(this.header, this.headerClickListener);
            DropdownCard.bindCardClickRunnable(this.dropdownCard, this.dropdownClickListener);
            this.placeholderCardBinding.setIcon(
                    AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_dynamic_content));
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((flags & 0xc008L) != 0L) {
            this.header.setIconLeft(leftIcon);
            CustomHeader.bindLeftIconDescription(this.header, leftIconDescription);
        }
        if ((flags & 0xd100L) != 0L) {
            this.header.setTitle(headerTitle);
        }
        if ((flags & 0xc100L) != 0L) {
            // Header height, overlay height and placeholder margin all follow detailShown, and the
            // back card is visible only while a detail is shown.
            BindingAdapters.setHeight(this.header, headerHeight);
            BindingAdapters.setMarginTop(this.placeholderCardBinding.getRoot(), placeholderMarginTop);
            BindingAdapters.setHeight(this.headerOverlay, overlayHeight);
            BindingAdapters.setVisible(this.backCard, detailShown);
        }
        if ((flags & 0xe080L) != 0L) {
            DropdownCard.bindSelectedIndex(this.dropdownCard, selectedIndex);
        }
        if ((flags & 0xc800L) != 0L) {
            DropdownCard.bindLines(this.dropdownCard, dropdownSections);
        }
        if ((flags & 0xc000L) != 0L) {
            // iconColor is 0 when no view model is set.
            this.placeholderCardBinding.setColorRes(iconColor);
        }
        if ((flags & 0xc020L) != 0L) {
            this.placeholderCardBinding.setTitle(placeholderText);
        }
        if ((flags & 0xc030L) != 0L) {
            BindingAdapters.setVisible(this.placeholderCardBinding.getRoot(), placeholderVisible);
        }
        if ((flags & 0xc001L) != 0L) {
            // The subtitle shows the detail title from field 0, or null when there is no view
            // model or no value.
            TextViewBindingAdapter.setText(this.subtitleText, detailTitle);
        }
        if ((flags & 0xc400L) != 0L) {
            BindingAdapters.setVisible(this.detailCard, hasMultipleContents);
        }
        if ((flags & 0xc022L) != 0L) {
            BindingAdapters.setVisible(this.resultIndicator, resultVisible);
        }
        if ((flags & 0xc240L) != 0L) {
            BindingAdapters.setProgressAnimated(this.progressBar, progressVisible);
        }
        if ((flags & 0xc004L) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        // Runs the placeholder's pending bindings after its setters above, so it shows the new
        // icon, color, title and visibility in this same pass.
        executeBindingsOn(this.placeholderCardBinding);
    }

    static {
        // The layout included under the view at index 1, the root RelativeLayout, fills slot 10 of
        // the 13-slot array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(1, new String[]{"card_placeholder_full_screen"}, new int[]{10}, new int[]{R.layout.card_placeholder_full_screen});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_result_indicator, 11);
        VIEW_IDS.put(R.id.rv_dynamic_content, 12);
    }
}
