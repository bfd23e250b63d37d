/*
 * Binds the news screen to a NewsViewModel: six LiveData sources and the view model itself each
 * own a bit in mDirtyFlags, and executeBindings turns the set bits into a header icon, a
 * swipe-refresh spinner, a progress bar, list visibility and an included placeholder card. Some
 * values form a chain, so one source change can re-register derived LiveData: the connection state
 * feeds getLoadingState, and the news list value feeds getEmptyState. The swipe gesture and the
 * header's left icon call back through onRefresh and onClick to the current view model.
 * Invalidation, lifecycle owner and pending-work checks are forwarded to the included placeholder
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

public class NewsBinding2 extends NewsBinding implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {

    /**
     * Six binding slots; slot 1, the RelativeLayout, hosts the placeholder include, whose binding
     * lands in slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x20 match local field ids 0 to 5 in onFieldChange, 0x40 marks a new view model
     * and 0x80 a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final app.databinding.CardPlaceholderBinding placeholderBinding; // represents include tag R.layout.card_placeholder_full_screen
    /**
     * Swipe callback with source id 1; onRefresh ignores the id and calls dismissLoading.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback46;
    /**
     * Header left-icon action with source id 2, handled by onClick.
     */
    private final Runnable mCallback47;

    static {
        sIncludes.setIncludes(1, new String[]{"card_placeholder_full_screen"}, new int[]{5},
                new int[]{R.layout.card_placeholder_full_screen});
        sViewsWithIds = null;
    }

    public NewsBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private NewsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 6 is the number of locally observed fields, ids 0 to 5.
        super(bindingComponent, view, 6
                , (CustomHeader) bindings[2]
                , (ProgressBar) bindings[3]
                , (RecyclerViewWithTransparentHeader) bindings[4]
                , (SwipeRefreshLayout) bindings[0]
        );
        this.header.setTag(null);
        this.root = (RelativeLayout) bindings[1];
        this.root.setTag(null);
        this.placeholderBinding = (app.databinding.CardPlaceholderBinding) bindings[5];
        this.setContainedBinding(this.placeholderBinding);
        this.progressBar.setTag(null);
        this.newsList.setTag(null);
        this.swipeRefresh.setTag(null);
        this.setRootTag(view);
        // listeners
        mCallback46 = new RefreshListener(this, 1);
        mCallback47 = new ClickListenerCallback(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80 only; every mask tested in executeBindings contains 0x80, so this one
            // bit recomputes all values and also installs the one-time listeners and icon.
            mDirtyFlags = 0x80L;
        }
        placeholderBinding.invalidateAll();
        // The placeholder is invalidated too, so it fully rebinds along with this binding.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the placeholder binding observe its LiveData with the same
        // lifecycle.
        placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets a distinct bit, so one LiveData update re-evaluates only the masks that
        // contain it; a news-list change (0x20), for example, only hits mask 0xe8.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeIsRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeHasError((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeIsEmpty((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeState((LiveData<NavigationViewModel.ConnectionState>) object, fieldId);
            case 5:
                return onChangeNewsList((androidx.lifecycle.MediatorLiveData<List<News>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // Field id 0 is the whole-value change a LiveData observer reports; other ids leave the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsRefreshing(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasError(LiveData<Boolean> ViewModelPlaceholderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEmpty(LiveData<Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeState(LiveData<NavigationViewModel.ConnectionState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNewsList(androidx.lifecycle.MediatorLiveData<List<News>> ViewModelNewsList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 58 is the id of the viewModel variable
        if (58 == variableId) {
            setViewModel((NewsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        // Only schedules a pass; the view model's values are read in executeBindings.
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int sourceId) {
        final NewsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Nothing happens while no view model is set.
            viewModel.dismissLoading();
        }
    }

    @Override
    public final void onClick(int sourceId) {
        final NavigationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Reads fragmentOpenedViaBottomBar, the same LiveData that picks the header icon in
            // executeBindings, so the action fires only in the state where the chevron icon is
            // shown.
            final LiveData<Boolean> viewModelIsRefreshing = viewModel.fragmentOpenedViaBottomBar;
            // A LiveData that holds null counts as false, as in executeBindings. A false value is
            // required before onRefresh is called.
            if (viewModelIsRefreshing != null && !ViewDataBinding.safeUnbox(viewModelIsRefreshing.getValue())) {
                viewModel.onRefresh();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so updates arriving mid-pass set fresh bits and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable final NewsViewModel viewModel = mViewModel;
        boolean pagerIconIsVisible = false;
        boolean pagerIconIsVisible2 = false;
        int viewModelTopMargin = 0;
        NavigationViewModel.ConnectionState viewModelPagerIconEmptyLiveData = null;
        boolean viewModelPagerIconIsVisible = false;
        List<News> pagerIconIsVisibleGetValue = null;
        int viewModelImageResources = 0;
        boolean viewModelIsEmpty = false;
        String pagerIconEmptyText = null;
        int viewModelDescriptionResources = 0;
        boolean newsListIsVisible = false;
        int viewModelTextColorRes = 0;

        Boolean viewModelPagerIconIsVisibleB = null;
        LiveData<Boolean> viewModelIsLoading = null;
        LiveData<Boolean> viewModelIsRefreshing = null;
        // 0xff covers all eight input bits; each inner block then tests only the bits its values
        // depend on, plus 0xc0 for a new view model or a full rebind.
        if ((dirtyFlags & 0xffL) != 0) {
            // Margin and text color depend only on the view model object, not on any LiveData, so
            // they refresh only for bits 0x40 and 0x80.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTopMargin(R.dimen.zero_dp)
                    viewModelTopMargin = viewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
                    // read viewModel.getTextColorRes()
                    viewModelTextColorRes = ViewDataBinding.getColorFromResource(getRoot(), viewModel.getTextColorRes());
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.loading;
                }
                // Registering again on each pass keeps slot 0 watching whichever LiveData the
                // current view model exposes; null unregisters it.
                updateLiveDataRegistration(0, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelPagerIconIsVisibleB = viewModelIsLoading.getValue();
                }

                // safeUnbox maps a null Boolean to false, so an unset loading value stops the
                // swipe spinner.
                pagerIconIsVisible = ViewDataBinding.safeUnbox(viewModelPagerIconIsVisibleB);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.fragmentOpenedViaBottomBar;
                }
                updateLiveDataRegistration(1, viewModelIsRefreshing);

                boolean viewModelIsRefreshingValue = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelIsRefreshingValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }

                // Example: fragmentOpenedViaBottomBar true gives ic_news with description 0, while
                // false or null gives ic_chevron_left with the back description.
                viewModelDescriptionResources = viewModelIsRefreshingValue ? 0 : R.string.access_content_description_icon_back;
                viewModelImageResources = viewModelIsRefreshingValue ? R.drawable.ic_news : R.drawable.ic_chevron_left;
            }
            // 0xd4 combines the connection-state bit 0x10, the derived placeholder bit 0x4 and
            // 0xc0.
            if ((dirtyFlags & 0xd4L) != 0) {
                LiveData<NavigationViewModel.ConnectionState> viewModelEmptyStateLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getEmptyStateLiveData()
                    viewModelEmptyStateLiveData = viewModel.getEmptyStateLiveData();
                }
                updateLiveDataRegistration(4, viewModelEmptyStateLiveData);

                if (viewModelEmptyStateLiveData != null) {
                    // read viewModel.getEmptyStateLiveData().getValue()
                    viewModelPagerIconEmptyLiveData = viewModelEmptyStateLiveData.getValue();
                }

                if ((dirtyFlags & 0xd0L) != 0) {
                    // Example: NO_DATA selects the empty-state text; any other state, null
                    // included, selects the no-internet text.
                    boolean pagerIconIsVisible3 = viewModelPagerIconEmptyLiveData == NavigationViewModel.ConnectionState.NO_DATA;
                    if (pagerIconIsVisible3) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }

                    pagerIconEmptyText = getRoot().getResources().getString(pagerIconIsVisible3 ? R.string.fragment_news_empty_state_text : R.string.fragment_news_no_internet_text);
                }

                // Any state except DONT_SHOW, null included, yields true here, and that flag is
                // passed to getLoadingState.
                viewModelPagerIconIsVisible = viewModelPagerIconEmptyLiveData != NavigationViewModel.ConnectionState.DONT_SHOW;
                // read viewModel.getLoadingState(state != DONT_SHOW)
                LiveData<Boolean> viewModelPlaceholderVisibility = null;
                if (viewModel != null) {
                    viewModelPlaceholderVisibility = viewModel.getLoadingState(viewModelPagerIconIsVisible);
                }
                // The LiveData returned for the current flag goes in slot 2, so its later changes
                // set bit 0x4 and rerun this block.
                updateLiveDataRegistration(2, viewModelPlaceholderVisibility);

                pagerIconIsVisible2 = ViewDataBinding.safeUnbox(viewModelPlaceholderVisibility != null ? viewModelPlaceholderVisibility.getValue() : null);
            }
            // 0xe8 combines the list bit 0x20, the derived empty-state bit 0x8 and 0xc0.
            if ((dirtyFlags & 0xe8L) != 0) {
                LiveData<List<News>> viewModelNewsList = null;
                if (viewModel != null) {
                    // read viewModel.getNewsList()
                    viewModelNewsList = viewModel.getNewsList();
                }
                updateLiveDataRegistration(5, viewModelNewsList);

                // read viewModel.getNewsList().getValue()
                pagerIconIsVisibleGetValue = viewModelNewsList != null ? viewModelNewsList.getValue() : null;
                // read viewModel.getEmptyState(viewModel.getNewsList().getValue())
                LiveData<Boolean> viewModelEmptyState = null;
                if (viewModel != null) {
                    // The empty-state LiveData is requested with the current list value, so it is
                    // fetched again whenever the list changes and registered again in slot 3.
                    viewModelEmptyState = viewModel.getEmptyState(pagerIconIsVisibleGetValue);
                }
                updateLiveDataRegistration(3, viewModelEmptyState);

                Boolean viewModelEmptyStateValue = null;
                if (viewModelEmptyState != null) {
                    viewModelEmptyStateValue = viewModelEmptyState.getValue();
                }

                // A null empty-state value unboxes to false, which shows the list.
                viewModelIsEmpty = ViewDataBinding.safeUnbox(viewModelEmptyStateValue);
                // The list is visible exactly when the empty state is false.
                newsListIsVisible = ViewDataBinding.safeUnbox(!viewModelIsEmpty);
            }
        }
        // Full rebind only: the back-icon runnable, the placeholder's fixed icon and the swipe
        // listener are installed once.
        if ((dirtyFlags & 0x80L) != 0) {
            CustomHeader.bindLeftIconClickRunnable(this.header, mCallback47);
            this.placeholderBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_news));
            this.swipeRefresh.setOnRefreshListener(mCallback46);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.header.setIconLeft(viewModelImageResources);
            CustomHeader.bindLeftIconDescription(this.header, viewModelDescriptionResources);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The placeholder is pushed down by the value getDimensionWithStatusBar returned for
            // zero_dp.
            BindingAdapters.setMarginTop(this.placeholderBinding.getRoot(), viewModelTopMargin);
            this.placeholderBinding.setColorRes(viewModelTextColorRes);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.placeholderBinding.setTitle(pagerIconEmptyText);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            // Placeholder visibility follows the getLoadingState value, not the connection state
            // directly.
            BindingAdapters.setVisible(this.placeholderBinding.getRoot(), pagerIconIsVisible2);
        }
        if ((dirtyFlags & 0xe8L) != 0) {
            // setProgressAnimated receives the empty-state value, so the progress bar and the list
            // are driven by opposite values of the same flag.
            BindingAdapters.setProgressAnimated(this.progressBar, viewModelIsEmpty);
            BindingAdapters.setVisible(this.newsList, newsListIsVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The swipe spinner follows the loading LiveData.
            this.swipeRefresh.setRefreshing(pagerIconIsVisible);
        }
        // Runs the placeholder binding's pending work, including the title, icon, color and margin
        // set above, within this pass.
        executeBindingsOn(placeholderBinding);
    }
}
