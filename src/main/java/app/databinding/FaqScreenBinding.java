/*
 * Binds a FAQ screen's view model to a pull-to-refresh layout, a header, a progress bar, a list
 * view and an included placeholder card, and routes refresh and header-icon callbacks back to the
 * view model. Each of nine LiveData values is kept in a numbered observer slot, and a change in a
 * slot sets one bit in mDirtyFlags. setViewModel and invalidateAll also set bits and request a
 * rebind. executeBindings then takes the collected bits and re-reads only the values whose masks
 * match. It pushes those values into the views and then runs the included card's own bindings. The
 * listeners read the current view model when they fire, so they are attached only once.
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
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.faq.FaqViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import java.util.List;

/**
 * Implementing both callback interfaces lets one instance serve as the target of the refresh
 * listener and the header click runnable created in the constructor.
 */
public class FaqScreenBinding extends FaqFragmentBinding implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;
static
{
    // The six entries match the six binding slots. The include sits inside the view at index 1,
    // and its binding is stored at index 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1,
        new String[]{"card_placeholder_full_screen_no_margin"},
        new int[]{5},
        new int[]{R.layout.card_placeholder_full_screen_no_margin});
    sViewsWithIds = null;
}
// views
private final RelativeLayout contentLayout;
/**
 * This is the binding of the included placeholder layout. It is invalidated, given the lifecycle
 * owner and executed together with this binding.
 */
private final ContentCardBinding cardPlaceholder;
// listeners
private final Runnable retryRunnable;
private final SwipeRefreshLayout.OnRefreshListener refreshListener;


/**
 * Every access happens under the lock on this. The bits follow the layout described in
 * executeBindings.
 */
private long mDirtyFlags = -1L;
public FaqScreenBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills an array of six views or included bindings.
    // The private constructor then casts each slot by position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
}
private FaqScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 9 is the number of observer slots, matching ids 0 to 8 in onFieldChange. Slots 2, 3, 4
    // and 0 of the array become the header, the progress bar, the list and the root refresh
    // layout.
    super(bindingComponent, root, 9
        , (CustomHeader) bindings[2]
        , (ProgressBar) bindings[3]
        , (RecyclerViewWithTransparentHeader) bindings[4]
        , (SwipeRefreshLayout) bindings[0]
        );
    // Clearing the tags removes the markers that mapBindings used to find these views.
    this.header.setTag(null);
    this.contentLayout = (RelativeLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.cardPlaceholder = (ContentCardBinding) bindings[5];
    // Registering the included binding as contained ties its rebind requests to this binding.
    setContainedBinding(this.cardPlaceholder);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.refreshListener = new RefreshListener(this, 1);
    this.retryRunnable = new ClickListenerCallback(this, 2);
    // Runs from the constructor so that the first frame gets a full pass, including the one-time
    // 0x400 setup.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits with 0x400. Because every mask in
        // executeBindings includes 0x400, the next pass recomputes everything.
        mDirtyFlags = 1024;
    }
    // The included card must be marked dirty too, because its own flags are separate from these.
    cardPlaceholder.invalidateAll();
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Bindings still count as pending when this binding is clean but the included card is not.
    if (cardPlaceholder.hasPendingBindings()) {
        return true;
    }
    return false;
}

@Override
public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 58 is accepted. Any other id returns false so the caller knows the variable does not
    // belong to this layout.
    if (58 == variableId) {
        setViewModel((FaqViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

public void setViewModel(FaqViewModel ViewModel) {
    this.viewModel = ViewModel;
    // Bit 0x200 appears in every value mask, so a new view model causes every LiveData slot to be
    // re-registered against it on the next pass.
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case id is the slot number later passed to updateLiveDataRegistration. Slot 0 holds
    // isFaqListEmpty and sets 0x1. Slot 1 holds loading (0x2), slot 2 fragmentOpenedViaBottomBar
    // (0x4), slot 3 getPlaceholderText (0x8), slot 4 getLoadingState (0x10), slot 5 getEmptyState
    // (0x20), slot 6 getPlaceholderState (0x40), slot 7 getFaqList (0x80) and slot 8
    // getTitleLiveData (0x100).
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelRefreshing((MutableLiveData<Boolean>) object, fieldId);
        case 2 :
            return onChangeUiRefreshing((MutableLiveData<Boolean>) object, fieldId);
        case 3 :
            return onChangeViewModelCount((LiveData<Integer>) object, fieldId);
        case 4 :
            return onChangeViewModelEmpty((LiveData<Boolean>) object, fieldId);
        case 5 :
            return onChangeViewModelFlag((LiveData<Boolean>) object, fieldId);
        case 6 :
            return onChangeViewModelContentState((LiveData<NavigationViewModel.ConnectionState>) object, fieldId);
        case 7 :
            return onChangeViewModelItems((LiveData<List<DynamicContent>>) object, fieldId);
        case 8 :
            return onChangeViewModelTitle((LiveData<String>) object, fieldId);
    }
    return false;
}
private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
    // fieldId 0 means the LiveData value itself changed. Returning true makes the base class
    // schedule a rebind, while any other field id is ignored.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelRefreshing(MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}
private boolean onChangeUiRefreshing(MutableLiveData<Boolean> UiRefreshing, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelCount(LiveData<Integer> ViewModelCount, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelEmpty(LiveData<Boolean> ViewModelEmpty, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelFlag(LiveData<Boolean> ViewModelFlag, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelContentState(LiveData<NavigationViewModel.ConnectionState> ViewModelContentState, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelItems(LiveData<List<DynamicContent>> ViewModelItems, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    return false;
}

@Override
public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets LiveData inside the included card be observed with the same
    // lifecycle.
    cardPlaceholder.setLifecycleOwner(lifecycleOwner);
}

@Override
protected void executeBindings() {
    // bits 0x1-0x100 mark changed observables, 0x200 a new view model, 0x400 the first binding
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    FaqViewModel viewModel = this.viewModel;
    LiveData<Boolean> viewModelIsFaqListEmpty = null;
    Boolean viewModelFaqListEmptyGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFaqListEmptyGetValue = false;
    int viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsFaqListEmptyInt0 = 0;
    MutableLiveData<Boolean> viewModelLoading = null;
    Boolean viewModelLoadingGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
    MutableLiveData<Boolean> viewModelIcon = null;
    Boolean viewModelIconGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIconGetValue = false;
    int headerLeftIcon = 0;
    int headerLeftIconDescription = 0;
    LiveData<Integer> viewModelCount = null;
    Integer viewModelCountGetValue = null;
    LiveData<NavigationViewModel.ConnectionState> viewModelContentState = null;
    NavigationViewModel.ConnectionState viewModelContentStateGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelContentStateGetValueInt0 = false;
    LiveData<Boolean> viewModelEmpty = null;
    Boolean viewModelEmptyGetValue = null;
    boolean placeholderVisible = false;
    LiveData<List<DynamicContent>> viewModelItems = null;
    List<DynamicContent> viewModelItemsGetValue = null;
    LiveData<Boolean> viewModelFlag = null;
    Boolean viewModelFlagGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlagGetValue = false;
    int viewModelAccentColor = 0;
    LiveData<String> viewModelTitle = null;
    String viewModelTitleGetValue = null;

    // 0x7ff is the union of all value bits plus 0x200 and 0x400. With none of them set, every
    // computation is skipped.
    if ((dirtyFlags & 0x7ffL) != 0) {


        if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    viewModelIsFaqListEmpty = viewModel.isFaqListEmpty();
                }
            // Registering with a null LiveData, when there is no view model, drops the observer in
            // slot 0.
            updateLiveDataRegistration(0, viewModelIsFaqListEmpty);


                if (viewModelIsFaqListEmpty != null) {
                    viewModelFaqListEmptyGetValue = viewModelIsFaqListEmpty.getValue();
                }


                // safeUnbox turns a null value into false. Before any list state is posted, the
                // over-scroll mode is therefore 0.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFaqListEmptyGetValue = ViewDataBinding.safeUnbox(viewModelFaqListEmptyGetValue);
            if((dirtyFlags & 0x601L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFaqListEmptyGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // over-scroll mode: 2 = never, 0 = always
                viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsFaqListEmptyInt0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFaqListEmptyGetValue) ? (2) : (0));
        }
        if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
            // Slot 1 follows viewModel.loading. Its unboxed value, with null meaning false, is
            // what setRefreshing receives further down.
            updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        // Field 2 is the fragmentOpenedViaBottomBar LiveData. When it is true, the header shows the FAQ icon
        // with no content description. When it is false, it shows a back chevron labelled as a
        // back button.
        if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    viewModelIcon = viewModel.fragmentOpenedViaBottomBar;
                }
            updateLiveDataRegistration(2, viewModelIcon);


                if (viewModelIcon != null) {
                    viewModelIconGetValue = viewModelIcon.getValue();
                }


                androidxDatabindingViewDataBindingSafeUnboxViewModelIconGetValue = ViewDataBinding.safeUnbox(viewModelIconGetValue);
            if((dirtyFlags & 0x604L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIconGetValue) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }


                headerLeftIcon = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIconGetValue) ? (R.drawable.ic_faq) : (R.drawable.ic_chevron_left));
                headerLeftIconDescription = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIconGetValue) ? (0) : (R.string.access_content_description_icon_back));
        }
        // The Integer read here may be null. It is passed unchanged to the card's setAccentColor.
        if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    viewModelCount = viewModel.getPlaceholderText();
                }
            updateLiveDataRegistration(3, viewModelCount);


                if (viewModelCount != null) {
                    viewModelCountGetValue = viewModelCount.getValue();
                }
        }
        // The mask 0x650 covers content state (0x40) and the empty flag (0x10). getLoadingState
        // receives the result of comparing the state with DONT_SHOW, so a null state counts as
        // "not DONT_SHOW" and passes true.
        if ((dirtyFlags & 0x650L) != 0) {

                if (viewModel != null) {
                    viewModelContentState = viewModel.getPlaceholderState();
                }
            updateLiveDataRegistration(6, viewModelContentState);


                if (viewModelContentState != null) {
                    viewModelContentStateGetValue = viewModelContentState.getValue();
                }


                // A state equal to DONT_SHOW passes false. Any other state, or null, passes true.
                androidxDatabindingViewDataBindingSafeUnboxViewModelContentStateGetValueInt0 = !(NavigationViewModel.ConnectionState.DONT_SHOW).equals(viewModelContentStateGetValue);

                if (viewModel != null) {
                    viewModelEmpty = viewModel.getLoadingState(androidxDatabindingViewDataBindingSafeUnboxViewModelContentStateGetValueInt0);
                }
            // The LiveData returned by getLoadingState is registered in slot 4 on every pass. If that
            // call returns a new object each time, the observer follows the latest one.
            updateLiveDataRegistration(4, viewModelEmpty);


                if (viewModelEmpty != null) {
                    viewModelEmptyGetValue = viewModelEmpty.getValue();
                }


                // A null value from getLoadingState, or a null LiveData, gives false and hides the
                // placeholder card.
                placeholderVisible = ViewDataBinding.safeUnbox(viewModelEmptyGetValue);
        }
        // The mask 0x6a0 covers the items (0x80) and the progress flag (0x20). The progress
        // LiveData comes from getEmptyState, which receives the current list, and it is registered
        // in slot 5.
        if ((dirtyFlags & 0x6a0L) != 0) {

                if (viewModel != null) {
                    // The list value may be null before the LiveData is first set, and
                    // getEmptyState is still called with it.
                    viewModelItems = viewModel.getFaqList();
                }
            updateLiveDataRegistration(7, viewModelItems);


                if (viewModelItems != null) {
                    viewModelItemsGetValue = viewModelItems.getValue();
                }


                if (viewModel != null) {
                    viewModelFlag = viewModel.getEmptyState(viewModelItemsGetValue);
                }
            updateLiveDataRegistration(5, viewModelFlag);


                if (viewModelFlag != null) {
                    viewModelFlagGetValue = viewModelFlag.getValue();
                }


                // The unboxed result drives setProgressAnimated. A null value from getEmptyState
                // gives false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFlagGetValue = ViewDataBinding.safeUnbox(viewModelFlagGetValue);
        }
        // getIconColor is not observed, so it is read again only on a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0x600L) != 0) {

                if (viewModel != null) {
                    viewModelAccentColor = viewModel.getIconColor();
                }
        }
        if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // The title needs its own mask, 0x700, so a title change does not recompute
                    // the other values.
                    viewModelTitle = viewModel.getTitleLiveData();
                }
            updateLiveDataRegistration(8, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
    }
    // Only invalidateAll sets 0x400, so the click runnable, refresh listener and fixed card setup
    // are applied once. setViewModel does not repeat them.
    if ((dirtyFlags & 0x400L) != 0) {

            CustomHeader.bindLeftIconClickRunnable(this.header, retryRunnable);
            this.cardPlaceholder.setSelected(Boolean.FALSE);
            this.cardPlaceholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_faq));
            // The card's ratio comes from the zero_dp dimension resource converted to pixels.
            this.cardPlaceholder.setRatio(getRoot().getResources().getDimension(R.dimen.zero_dp));
            this.refreshLayout.setOnRefreshListener(refreshListener);
    }
    if ((dirtyFlags & 0x604L) != 0) {

        // headerLeftIcon and headerLeftIconDescription are computed together under mask 0x604, so
        // the icon and its description never go out of step.
        this.header.setIconLeft(headerLeftIcon);
        CustomHeader.bindLeftIconDescription(this.header, headerLeftIconDescription);
    }
    if ((dirtyFlags & 0x700L) != 0) {

        this.header.setTitle(viewModelTitleGetValue);
    }
    if ((dirtyFlags & 0x600L) != 0) {

        // setCount receives the value read from getIconColor, and only under mask 0x600.
        this.cardPlaceholder.setCount(viewModelAccentColor);
    }
    if ((dirtyFlags & 0x608L) != 0) {

        this.cardPlaceholder.setAccentColor(viewModelCountGetValue);
    }
    if ((dirtyFlags & 0x650L) != 0) {

        // The visibility of the card's root view follows slot 4, whose LiveData is re-fetched
        // whenever the content state changes.
        BindingAdapters.setVisible(this.cardPlaceholder.getRoot(), placeholderVisible);
    }
    if ((dirtyFlags & 0x6a0L) != 0) {

        BindingAdapters.setProgressAnimated(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelFlagGetValue);
    }
    if ((dirtyFlags & 0x601L) != 0) {

        // The over-scroll mode is 2 while isFaqListEmpty holds true and 0 otherwise.
        if (getBuildSdkInt() >= 9) {
            this.recyclerView.setOverScrollMode(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsFaqListEmptyInt0);
        }
    }
    if ((dirtyFlags & 0x640L) != 0) {

        // This uses the raw content state, which may be null, under the narrower mask 0x640. An
        // empty-flag change alone does not re-apply the layout mode.
        BindingAdapters.setLayoutMode(this.recyclerView, viewModelContentStateGetValue);
    }
    if ((dirtyFlags & 0x602L) != 0) {

        this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
    }
    // The included card's pending bindings run last, after the setters above have marked it dirty.
    executeBindingsOn(this.cardPlaceholder);
}
// callback impls
@Override
public final void onRefresh(int callbackArg_0) {
    // localize variables for thread safety
    FaqViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;

    // With no view model set, a pull-to-refresh does nothing here.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModel.dismissLoading();
    }
}
@Override
public final void onClick(int callbackArg_0) {
    // localize variables for thread safety
    FaqViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;
    LiveData<Boolean> viewModelOfflineCached = null;
    boolean viewModelOfflineCachedJavaLangObjectNull = false;
    boolean viewModelOfflineCachedGetValue = false;

    // Each null check returns quietly, so a click before a view model exists, or with no
    // fragmentOpenedViaBottomBar LiveData, has no effect.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModelOfflineCached = viewModel.fragmentOpenedViaBottomBar;

        viewModelOfflineCachedJavaLangObjectNull = (viewModelOfflineCached) != (null);
        if (viewModelOfflineCachedJavaLangObjectNull) {

            // This unboxes the value, so it throws if fragmentOpenedViaBottomBar holds null.
            viewModelOfflineCachedGetValue = viewModelOfflineCached.getValue();

            // When opened via the bottom bar, the header's left icon does not go back.
            if (!viewModelOfflineCachedGetValue) {

                viewModel.onRefresh();
            }
        }
    }
}
}
