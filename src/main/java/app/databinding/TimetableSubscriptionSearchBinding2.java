/*
 * Concrete binding for the timetable subscription search screen. It finds its views and an
 * included placeholder card through mapBindings, observes six LiveData values of the view model,
 * and pushes them into the recycler view, the swipe-refresh layout and the placeholder. Changes
 * are tracked as bits in mDirtyFlags: each LiveData slot, setViewModel and invalidateAll set their
 * own bit. executeBindings takes and clears those bits under the lock, rereads only the values
 * whose masks match, then applies them to the views. The swipe gesture and the header's left icon
 * are wired through two numbered listener objects that call back into onRefresh and onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchFragment;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

import java.util.ArrayList;

import listeners.ClickListenerCallback;
import listeners.RefreshListener;

public class TimetableSubscriptionSearchBinding2 extends TimetableSubscriptionSearchBinding implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {
    /**
     * Describes the layout included inside the view in slot 1; it is built once in the static
     * block before any instance maps its views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Null, so no views are located by plain id in addition to the tagged ones.
     */
    private static final SparseIntArray viewsWithIds;

    /**
     * Holds bindings[1], the view that contains the included placeholder layout.
     */
    private final RelativeLayout mboundView0;

    /**
     * Binding of the included placeholder card from bindings[4]. It is invalidated, given the
     * lifecycle owner and executed together with this binding.
     */
    private final ContentCardBinding placeholderBinding;

    /**
     * Created once in the constructor with id 1. It is attached to the swipe layout only in the
     * invalidate-all pass of executeBindings.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListenerGeneratedListener;

    /**
     * Created once in the constructor with id 2. It is handed to the header only in the
     * invalidate-all pass of executeBindings.
     */
    private final Runnable backClickCallbackGeneratedListener;

    // status bits
    private long mDirtyFlags = -1L;

    static {
        // The count of five matches the slot count given to mapBindings. setIncludes states that
        // the view in slot 1 holds the card_placeholder_full_screen_no_margin layout, whose
        // binding is stored in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[] {"card_placeholder_full_screen_no_margin"}, new int[] {4}, new int[] {R.layout.card_placeholder_full_screen_no_margin});
        viewsWithIds = null;
    }

    @Override
    public final void onRefresh(int arg0) {
        // Copies the field once so the null check and the call see the same view model. The id
        // argument is ignored: a swipe calls dismissLoading, or does nothing when no view model is
        // set.
        NavigationViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != null;

        if (viewModelJavaLangObjectNull) {

            viewModel.dismissLoading();
        }
    }

    /**
     * Runs when the header back button is pressed. It goes back and does nothing when no view
     * model is set.
     */
    @Override
    public final void onClick(int arg0) {
        // Same pattern as onRefresh; when a view model is present, the press calls its onRefresh
        // method.
        NavigationViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != null;

        if (viewModelJavaLangObjectNull) {

            viewModel.onRefresh();
        }
    }

    /**
     * Assigned from bindings[2] in the constructor. Its left icon gets the click runnable and the
     * back description during the invalidate-all pass.
     */
    private final CustomHeader header;

    public TimetableSubscriptionSearchBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a five-entry array indexed by binding
        // tag, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private TimetableSubscriptionSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of LiveData slots, 0 to 5, used by onFieldChange and
        // updateLiveDataRegistration. bindings[3] is the recycler view and bindings[0] the
        // swipe-refresh root passed to the superclass.
        super(bindingComponent, root, 6
            , (com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        // The tags are cleared once mapBindings has found the views through them.
        this.mboundView0.setTag(null);
        this.placeholderBinding = (app.databinding.ContentCardBinding) bindings[4];
        // Registers the included placeholder as a child binding of this one.
        setContainedBinding(this.placeholderBinding);
        this.header = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[2];
        this.header.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        refreshListenerGeneratedListener = new RefreshListener(this, 1);
        backClickCallbackGeneratedListener = new ClickListenerCallback(this, 2);
        // Called after both listeners exist, because the invalidate-all pass it triggers hands
        // them to the header and the swipe layout.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any local dirty bit is set or when the included placeholder
        // has its own. Because mDirtyFlags starts at -1, every bit is set and a fresh instance
        // reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x40. A new view model forces every LiveData to be re-read, because each mask in
     * executeBindings() includes 0x40.
     */
    public void setViewModel(TimetableSubscriptionSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // 58 is the same variable id that setVariable accepts.
        notifyPropertyChanged(58);
        // requestRebind schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so earlier bits are dropped. 0x80 is part of every mask in
            // executeBindings, however, so all values are reread and the one-time setup block runs
            // again.
            mDirtyFlags = 0x80L;
        }
        // The included placeholder is invalidated as well, so it also rebinds fully.
        placeholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its LiveData under the same
        // lifecycle.
        placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 58 is handled. Any other id returns false, telling the caller the
        // variable was not taken. A value of the wrong type fails on the cast.
        if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // The case numbers match the slot ids passed to updateLiveDataRegistration in executeBindings(). A value
        // of 0 for fieldId means the LiveData value itself changed.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeResultCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeNotice((androidx.lifecycle.LiveData<NavigationViewModel.ConnectionState>) object, fieldId);
            case 3 :
                return onChangeShowSearch((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeResults((androidx.lifecycle.MediatorLiveData<java.util.ArrayList<com.velsazo.mijnstucommapp.models.timetable.SearchResult>>) object, fieldId);
        }
        // An unknown slot reports no change and triggers no rebind.
        return false;
    }
    /**
     * Slot handlers map slot 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10 and 5 to 0x20.
     * Returning true makes the framework schedule a rebind, and any other field id is ignored.
     */
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultCount(androidx.lifecycle.LiveData<Integer> ViewModelResultCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowSearch(androidx.lifecycle.LiveData<Boolean> ViewModelShowSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResults(androidx.lifecycle.MediatorLiveData<java.util.ArrayList<com.velsazo.mijnstucommapp.models.timetable.SearchResult>> ViewModelResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotice(androidx.lifecycle.LiveData<NavigationViewModel.ConnectionState> ViewModelNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the dirty bits and clears them inside the lock. A LiveData change that arrives
        // while the views are being updated then sets a fresh bit for the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, false or 0; these are the values the views receive when no
        // view model is set.
        com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel viewModel = mViewModel;
        LiveData<Boolean> isLoading = null;
        Boolean isLoadingValue = null;
        boolean isLoadingBoolean = false;
        LiveData<Integer> resultCount = null;
        Integer resultCountValue = null;
        LiveData<NavigationViewModel.ConnectionState> notice = null;
        NavigationViewModel.ConnectionState noticeValue = null;
        boolean noticeDontShow = false;
        int noticeVisibility = 0;
        LiveData<Boolean> showSearch = null;
        Boolean showSearchValue = null;
        boolean showSearchBoolean = false;
        int overScrollMode = 0;
        int placeholderTextId = 0;
        LiveData<Boolean> empty = null;
        Boolean emptyValue = null;
        boolean emptyBoolean = false;
        LiveData<ArrayList<SearchResult>> searchResults = null;
        ArrayList<SearchResult> searchResultsValue = null;

        // First phase: read the values whose bits are set. 0xff covers every bit a slot handler,
        // setViewModel or invalidateAll can set.
        if ((dirtyFlags & 0xffL) != 0) {

                // 0xc1 matches a loading change, a new view model or an invalidate. Example: if
                // only isLoading changed, dirtyFlags is 0x1. Then 0x1 & 0xc1 is nonzero and this
                // block runs, while 0x1 & 0xc2 is 0 and the result-count block is skipped.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getIsLoading()
                            isLoading = viewModel.loading;
                        }
                        else {
                            isLoading = null;
                        }
                        // Re-points slot 0's observer at the current LiveData, which switches
                        // observation when the view model changed; passing null only drops the old
                        // observer.
                        updateLiveDataRegistration(0, isLoading);


                        if (isLoading != null) {
                            // read viewModel.getIsLoading().getValue()
                            isLoadingValue = isLoading.getValue();
                        }


                        // safeUnbox turns a null value into false, so a LiveData without a value
                        // shows as not loading.
                        isLoadingBoolean = ViewDataBinding.safeUnbox(isLoadingValue);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(isLoadingBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }

                if ((dirtyFlags & 0xc2L) != 0) {
                        // Slot 1 observes the LiveData<Integer> returned by getEmptyMessage; its
                        // value later goes to the placeholder's setAccentColor.
                        if (viewModel != null) {
                            // read viewModel.getResultCount()
                            resultCount = viewModel.getEmptyMessage();
                        }
                        else {
                            resultCount = null;
                        }
                        updateLiveDataRegistration(1, resultCount);


                        if (resultCount != null) {
                            // read viewModel.getResultCount().getValue()
                            resultCountValue = resultCount.getValue();
                        }
                }

                if ((dirtyFlags & 0xc4L) != 0) {
                        // Slot 2 observes the ConnectionState LiveData returned by getItemState.
                        if (viewModel != null) {
                            // read viewModel.getNotice()
                            notice = viewModel.getItemState();
                        }
                        else {
                            notice = null;
                        }
                        updateLiveDataRegistration(2, notice);


                        if (notice != null) {
                            // read viewModel.getNotice().getValue()
                            noticeValue = notice.getValue();
                        }


                        // A null notice value is not DONT_SHOW, so the placeholder stays VISIBLE;
                        // only DONT_SHOW gives GONE.
                        noticeDontShow = (noticeValue) == (NavigationViewModel.ConnectionState.DONT_SHOW);
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(noticeDontShow) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.getNotice().getValue() == ConnectionState.DONT_SHOW ? View.GONE : View.VISIBLE
                    noticeVisibility = ((noticeDontShow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                if ((dirtyFlags & 0xc8L) != 0) {
                        // Slot 3 observes the Boolean LiveData returned by getNoResults.
                        if (viewModel != null) {
                            // read viewModel.getShowSearch()
                            showSearch = viewModel.getNoResults();
                        }
                        else {
                            showSearch = null;
                        }
                        updateLiveDataRegistration(3, showSearch);


                        if (showSearch != null) {
                            // read viewModel.getShowSearch().getValue()
                            showSearchValue = showSearch.getValue();
                        }


                        // A true value gives OVER_SCROLL_NEVER; false or null gives
                        // OVER_SCROLL_ALWAYS.
                        showSearchBoolean = ViewDataBinding.safeUnbox(showSearchValue);
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(showSearchBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.getShowSearch().getValue() ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS
                    overScrollMode = ((showSearchBoolean) ? (android.view.View.OVER_SCROLL_NEVER) : (android.view.View.OVER_SCROLL_ALWAYS));
                }

                // getIconColor returns a plain int, not LiveData, so it is read only when the view
                // model is set or everything is invalidated. Later changes reach the placeholder
                // only through those two calls, and without a view model the value stays 0.
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPlaceholderTextId()
                            placeholderTextId = viewModel.getIconColor();
                        }
                }

                // 0xd0 matches a change of the empty LiveData in slot 4, a new view model or an
                // invalidate.
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.empty
                            empty = viewModel.empty;
                        }
                        else {
                            empty = null;
                        }
                        updateLiveDataRegistration(4, empty);


                        if (empty != null) {
                            // read viewModel.empty.getValue()
                            emptyValue = empty.getValue();
                        }


                        // A null empty value unboxes to false, which stops the refresh indicator.
                        emptyBoolean = ViewDataBinding.safeUnbox(emptyValue);
                }

                // 0xe0 matches a results change in slot 5, a new view model or an invalidate.
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.searchResults
                            searchResults = viewModel.searchResults;
                        }
                        else {
                            searchResults = null;
                        }
                        updateLiveDataRegistration(5, searchResults);


                        if (searchResults != null) {
                            // read viewModel.searchResults.getValue()
                            searchResultsValue = searchResults.getValue();
                        }
                }
        }
        // Second phase: push values into views. Each step is guarded by the same mask as its read,
        // so a view is touched only when its input may have changed.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.placeholderBinding.getRoot().setVisibility(noticeVisibility);
            // Receives the raw notice value, which is null when there is no view model or no
            // value.
            BindingAdapters.setLayoutMode(this.recyclerView, noticeValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The placeholder's selected state follows the loading flag.
            this.placeholderBinding.setSelected(isLoadingBoolean);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.placeholderBinding.setCount(placeholderTextId);
        }
        // 0x80 is set only by invalidateAll, so this setup runs on the first pass and after later
        // invalidations, not after setViewModel alone.
        if ((dirtyFlags & 0x80L) != 0) {

            this.placeholderBinding.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_search));
            this.placeholderBinding.setRatio(this.getRoot().getResources().getDimension(R.dimen.zero_dp));
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconClickRunnable(this.header, this.backClickCallbackGeneratedListener);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            this.swipeRefresh.setOnRefreshListener(this.refreshListenerGeneratedListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.placeholderBinding.setAccentColor(resultCountValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 9
            if (ViewDataBinding.getBuildSdkInt() >= 9) {

                this.recyclerView.setOverScrollMode(overScrollMode);
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The fragment's static updateResults gets the recycler view and the list, which is
            // null when there is no view model or no value.
            com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchFragment.updateResults(this.recyclerView, searchResultsValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The refresh indicator follows the empty LiveData, not isLoading.
            this.swipeRefresh.setRefreshing(emptyBoolean);
        }
        // Runs the placeholder's pending bindings now, after the setters above, so its views
        // update in this same pass.
        ViewDataBinding.executeBindingsOn(placeholderBinding);
    }
}
