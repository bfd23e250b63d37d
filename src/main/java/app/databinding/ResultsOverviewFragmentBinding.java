/*
 * Binds the results overview layout to a ResultsOverviewViewModel. The layout is a swipe-refresh
 * root holding a header, a results list, a progress bar and an included placeholder card. Each
 * view-model LiveData is observed in one of ten slots; a change sets that slot's bit in dirtyFlags
 * and requests a rebind. executeBindings then recomputes only the values whose masks overlap the
 * set bits and pushes them into the views. A new view model sets a bit found in every value mask,
 * and invalidateAll sets a bit found in all masks. Swipe and header-icon events go back to the
 * view model through onRefresh and onClick.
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
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class ResultsOverviewFragmentBinding extends ResultsOverviewBinding implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {

    /**
     * Slot 1 of the bindings array (the RelativeLayout) hosts an included
     * card_placeholder_full_screen_no_margin layout, and its binding is stored at index 5. No
     * extra views are looked up by id, so viewsWithIds stays null.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]{"card_placeholder_full_screen_no_margin"}, new int[]{5}, new int[]{R.layout.card_placeholder_full_screen_no_margin});
        viewsWithIds = null;
    }

    private final RelativeLayout rootLayout;
    private final ContentCardBinding cardPlaceholder;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final Runnable headerListener;
    private long dirtyFlags = -1L;

    public ResultsOverviewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated view tree and fills a six-element array, indices 0 to 5, which the
        // private constructor casts into the individual views and the included card binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private ResultsOverviewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed LiveData slots, matching cases 0 to 9 of onFieldChange.
        // Index 0 is the SwipeRefreshLayout root, 2 the header, 3 the list and 4 the progress bar.
        super(bindingComponent, root, 10, (CustomHeader) bindings[2], (ProgressBar) bindings[4], (RecyclerViewWithTransparentHeader) bindings[3], (SwipeRefreshLayout) bindings[0]);
        // Clears the layout tag that marked this view for binding, so the view carries no binding
        // marker once it has been mapped.
        this.header.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.cardPlaceholder = (ContentCardBinding) bindings[5];
        // Makes the included card binding a child of this one, so it is rebound as part of this
        // binding.
        setContainedBinding(this.cardPlaceholder);
        this.progressBar.setTag(null);
        this.resultsList.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new RefreshListener(this, 1);
        headerListener = new ClickListenerCallback(this, 2);
        // Replaces the initial -1 with only the full-invalidate bit 0x800 and schedules the first
        // executeBindings pass. That pass wires the listeners and computes every value.
        invalidateAll();
    }

    /**
     * LiveData updates arrive with fieldId 0, which sets this slot's bit and returns true. Any
     * other id is ignored and returns false, so no rebind is requested. Every onChange method
     * below follows the same pattern with its own bit.
     */
    private boolean onChangeOverScrollDisabled(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResultsByDate(LiveData<Map<DateTime, List<Result>>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsTopLevel(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccentColor(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDisplayedResults(LiveData<Map<DateTime, List<Result>>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchActive(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaceholderVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderState(LiveData<ResultsOverviewViewModel.ConnectionState> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work when any bit is set here or the included card still has unapplied
     * bindings, so a forced executePendingBindings also reaches the card.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cardPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x800 rather than OR-ing it in. That bit lies in every mask tested
     * in executeBindings, so this one bit recomputes all values and reapplies the listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        cardPlaceholder.invalidateAll();
        requestRebind();
    }

    /**
     * Slot n maps to bit 1 << n: 0 search text, 1 empty grouped results, 2 loading, 3 opened via
     * bottom bar, 4 empty state, 5 loading state, 6 list state, 7 and 8 grouped results, 9
     * placeholder resource. Returning true tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchActive((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeOverScrollDisabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeRefreshing((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeIsTopLevel((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeProgressVisible((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangePlaceholderVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeHeaderState((LiveData<ResultsOverviewViewModel.ConnectionState>) object, fieldId);
            case 7:
                return onChangeResultsByDate((LiveData<Map<DateTime, List<Result>>>) object, fieldId);
            case 8:
                return onChangeDisplayedResults((LiveData<Map<DateTime, List<Result>>>) object, fieldId);
            case 9:
                return onChangeAccentColor((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards the owner to the included card so its own LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cardPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 58, the view model, is accepted. Any other id returns false to report that the
     * variable was not set here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((ResultsOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Called when the user swipes the refresh layout. It reads the field once into a local and
     * does nothing when no view model is set.
     */
    @Override
    public final void onRefresh(int sourceId) {
        final ResultsOverviewViewModel viewModel = this.viewModel;
        if ((viewModel != null) ? true : false) {
            viewModel.dismissLoading();
        }
    }

    /**
     * Handles taps on the header's left icon. safeUnbox turns null into false, so the refresh runs
     * when fragmentOpenedViaBottomBar holds false or null. When it holds true, or the LiveData or
     * view model is missing, the tap is ignored.
     */
    @Override
    public final void onClick(int sourceId) {
        final ResultsOverviewViewModel viewModel = this.viewModel;
        if ((viewModel != null) ? true : false) {
            LiveData viewModelIsTopLevel = viewModel.fragmentOpenedViaBottomBar;
            if ((viewModelIsTopLevel == null) ? false : true) {
                if (!ViewDataBinding.safeUnbox((Boolean) viewModelIsTopLevel.getValue())) {
                    viewModel.onRefresh();
                }
            }
        }
    }

    /**
     * Bit 0x400 is part of every value mask in executeBindings. The next pass therefore re-reads
     * all LiveData from the new view model and moves each observer slot over to it; only the
     * listener block under 0x800 is skipped.
     */
    public void setViewModel(ResultsOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the flags under the lock, so a LiveData change arriving mid-pass sets a
     * fresh bit and triggers another pass. Example: if only loading changes, bit 0x4 is set. The
     * 0xfff test passes, only the 0xc04 block reads its LiveData, and only setRefreshing runs at
     * the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResultsOverviewViewModel viewModel = this.viewModel;
        Integer accentColor = null;
        boolean searchActive;
        Drawable placeholderIcon;
        int overScrollMode;
        int backDescription;
        ResultsOverviewViewModel.ConnectionState headerState;
        boolean placeholderVisible;
        boolean progressVisible;
        boolean resultsVisible;
        int resultsCount;
        int leftIcon;
        boolean refreshing;
        Map<DateTime, List<Result>> displayedResults;
        // 0xfff covers all twelve bits this binding sets. When none is set, every local falls to
        // its default and no setter below runs.
        if ((0xfffL & dirtyFlags) != 0L) {
            long searchFlags = dirtyFlags & 0xc01L;
            if (searchFlags != 0L) {
                LiveData<Boolean> viewModelSearchActive;
                if (viewModel != null) {
                    viewModelSearchActive = viewModel.getHasSearchText();
                } else {
                    viewModelSearchActive = null;
                }
                // Ties slot 0 to this LiveData so later changes arrive as case 0 of onFieldChange.
                // safeUnbox maps a null value or a missing view model to false.
                updateLiveDataRegistration(0, viewModelSearchActive);
                searchActive = ViewDataBinding.safeUnbox(viewModelSearchActive != null ? viewModelSearchActive.getValue() : null);
                if (searchFlags != 0L) {
                    if (searchActive) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                Context context = getRoot().getContext();
                // With search text present the placeholder shows the search icon; otherwise it
                // shows the results icon.
                placeholderIcon = searchActive
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_search)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_results);
            } else {
                placeholderIcon = null;
                searchActive = false;
            }

            long overScrollFlags = dirtyFlags & 0xc02L;
            if (overScrollFlags != 0L) {
                LiveData<Boolean> viewModelOverScrollDisabled;
                if (viewModel != null) {
                    viewModelOverScrollDisabled = viewModel.isGroupedResultsEmpty();
                } else {
                    viewModelOverScrollDisabled = null;
                }
                updateLiveDataRegistration(1, viewModelOverScrollDisabled);
                boolean overScrollDisabled = ViewDataBinding.safeUnbox(viewModelOverScrollDisabled != null ? viewModelOverScrollDisabled.getValue() : null);
                if (overScrollFlags != 0L) {
                    if (overScrollDisabled) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // When isGroupedResultsEmpty holds true, scrolling past the list edge gives no
                // over-scroll effect. The 0 in the else branch is never applied, because the
                // setter below uses the same 0xc02 mask.
                if (overScrollDisabled) {
                    overScrollMode = View.OVER_SCROLL_NEVER;
                } else {
                    overScrollMode = View.OVER_SCROLL_ALWAYS;
                }
            } else {
                overScrollMode = 0;
            }

            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData viewModelRefreshing;
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.loading;
                } else {
                    viewModelRefreshing = null;
                }
                updateLiveDataRegistration(2, viewModelRefreshing);
                // A null loading value, or no view model, counts as not refreshing.
                refreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
            } else {
                refreshing = false;
            }

            long topLevelFlags = dirtyFlags & 0xc08L;
            if (topLevelFlags != 0L) {
                LiveData viewModelIsTopLevel;
                if (viewModel != null) {
                    viewModelIsTopLevel = viewModel.fragmentOpenedViaBottomBar;
                } else {
                    viewModelIsTopLevel = null;
                }
                updateLiveDataRegistration(3, viewModelIsTopLevel);
                boolean isTopLevel = ViewDataBinding.safeUnbox(viewModelIsTopLevel != null ? (Boolean) viewModelIsTopLevel.getValue() : null);
                if (topLevelFlags != 0L) {
                    if (isTopLevel) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                // When opened via the bottom bar, the header gets the results icon and no
                // description (0). Otherwise it gets a back chevron with the back description, and
                // a null value also takes this branch.
                leftIcon = isTopLevel ? R.drawable.ic_results : R.drawable.ic_chevron_left;
                backDescription = isTopLevel ? 0 : R.string.access_content_description_icon_back;
            } else {
                backDescription = 0;
                leftIcon = 0;
            }

            // Mask 0xc60 joins slots 5 and 6 because the loading-state LiveData is fetched with an
            // argument derived from the list state. A list-state change therefore re-requests
            // getLoadingState and re-registers slot 5 against whatever LiveData it returns.
            if ((dirtyFlags & 0xc60L) != 0L) {
                LiveData<ResultsOverviewViewModel.ConnectionState> viewModelHeaderState;
                if (viewModel != null) {
                    viewModelHeaderState = viewModel.getListState();
                } else {
                    viewModelHeaderState = null;
                }
                updateLiveDataRegistration(6, viewModelHeaderState);
                if (viewModelHeaderState != null) {
                    headerState = viewModelHeaderState.getValue();
                } else {
                    headerState = null;
                }
                // headerShown is false only for DONT_SHOW. A null state, such as before the
                // LiveData has a value, counts as shown.
                boolean headerShown = headerState != ResultsOverviewViewModel.ConnectionState.DONT_SHOW;
                LiveData<Boolean> viewModelPlaceholderVisible;
                if (viewModel != null) {
                    viewModelPlaceholderVisible = viewModel.getLoadingState(headerShown);
                } else {
                    viewModelPlaceholderVisible = null;
                }
                updateLiveDataRegistration(5, viewModelPlaceholderVisible);
                placeholderVisible = ViewDataBinding.safeUnbox(viewModelPlaceholderVisible != null ? viewModelPlaceholderVisible.getValue() : null);
            } else {
                headerState = null;
                placeholderVisible = false;
            }

            // Slots 4 and 7 are joined the same way. The current grouped-results map is passed to
            // getEmptyState, so a new map re-requests the empty-state LiveData and re-registers
            // slot 4.
            if ((dirtyFlags & 0xc90L) != 0L) {
                LiveData<Map<DateTime, List<Result>>> viewModelResultsByDate;
                if (viewModel != null) {
                    viewModelResultsByDate = viewModel.getGroupedResults();
                } else {
                    viewModelResultsByDate = null;
                }
                updateLiveDataRegistration(7, viewModelResultsByDate);
                Map<DateTime, List<Result>> resultsByDate = viewModelResultsByDate != null ? viewModelResultsByDate.getValue() : null;
                LiveData<Boolean> viewModelProgressVisible;
                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.getEmptyState(resultsByDate);
                } else {
                    viewModelProgressVisible = null;
                }
                updateLiveDataRegistration(4, viewModelProgressVisible);
                progressVisible = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null);
                // List visibility is always the negation of progressVisible.
                resultsVisible = ViewDataBinding.safeUnbox(!progressVisible);
            } else {
                progressVisible = false;
                resultsVisible = false;
            }

            // Slot 8 also observes getGroupedResults but has its own mask 0xd00. A change reported
            // there only rebinds the list data, not the progress and list visibility.
            if ((dirtyFlags & 0xd00L) != 0L) {
                LiveData<Map<DateTime, List<Result>>> viewModelResultsByDate;
                if (viewModel != null) {
                    viewModelResultsByDate = viewModel.getGroupedResults();
                } else {
                    viewModelResultsByDate = null;
                }
                updateLiveDataRegistration(8, viewModelResultsByDate);
                if (viewModelResultsByDate != null) {
                    displayedResults = viewModelResultsByDate.getValue();
                } else {
                    displayedResults = null;
                }
            } else {
                displayedResults = null;
            }

            // getIconColor is read directly and is not observed. It is refreshed only when a view
            // model is set or everything is invalidated (mask 0xc00), and it is 0 without a view
            // model.
            resultsCount = (dirtyFlags & 0xc00L) != 0L && viewModel != null ? viewModel.getIconColor() : 0;

            // 0xe00 adds slot 9's bit. Without a view model, accentColor stays null and is still
            // passed to the card.
            if ((dirtyFlags & 0xe00L) != 0L) {
                LiveData<Integer> viewModelAccentColor;
                if (viewModel != null) {
                    viewModelAccentColor = viewModel.getPlaceholderRes();
                } else {
                    viewModelAccentColor = null;
                }
                updateLiveDataRegistration(9, viewModelAccentColor);
                if (viewModelAccentColor != null) {
                    accentColor = viewModelAccentColor.getValue();
                }
            }
        } else {
            accentColor = null;
            displayedResults = null;
            placeholderIcon = null;
            headerState = null;
            refreshing = false;
            searchActive = false;
            leftIcon = 0;
            overScrollMode = 0;
            backDescription = 0;
            placeholderVisible = false;
            progressVisible = false;
            resultsVisible = false;
            resultsCount = 0;
        }

        // Bit 0x800 is set only by invalidateAll. Listeners and the card ratio are therefore
        // applied on the first pass and after a full invalidation, not on each data change.
        if ((dirtyFlags & 0x800L) != 0L) {
            CustomHeader.bindLeftIconClickRunnable(this.header, headerListener);
            this.cardPlaceholder.setRatio(getRoot().getResources().getDimension(R.dimen.zero_dp));
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            this.header.setIconLeft(leftIcon);
            CustomHeader.bindLeftIconDescription(this.header, backDescription);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.cardPlaceholder.setSelected(searchActive);
            this.cardPlaceholder.setIcon(placeholderIcon);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            this.cardPlaceholder.setCount(resultsCount);
        }
        if ((0xe00L & dirtyFlags) != 0L) {
            this.cardPlaceholder.setAccentColor(accentColor);
        }
        if ((0xc60L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.cardPlaceholder.getRoot(), placeholderVisible);
        }
        if ((0xc90L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrInvisible(this.progressBar, progressVisible);
            BindingAdapters.setVisible(this.resultsList, resultsVisible);
        }
        // setOverScrollMode exists from API level 9, hence the build SDK check.
        if ((dirtyFlags & 0xc02L) != 0L && ViewDataBinding.getBuildSdkInt() >= 9) {
            this.resultsList.setOverScrollMode(overScrollMode);
        }
        // Only slot 6, the view model or a full invalidation drives the list's layout mode.
        // headerState is also recomputed when slot 5 alone changes, but it is not applied then.
        if ((0xc40L & dirtyFlags) != 0L) {
            BindingAdapters.setLayoutMode(this.resultsList, headerState);
        }
        if ((0xd00L & dirtyFlags) != 0L) {
            ResultsOverviewFragment.bindOverviewData(this.resultsList, displayedResults);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        // Runs the included card's pending bindings right after the setters above, so the card
        // updates in the same pass as this layout.
        executeBindingsOn(this.cardPlaceholder);
    }

}
