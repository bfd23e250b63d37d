/*
 * Binds a StudyProgressOverviewViewModel to a layout made of a swipe-refresh root, a header, a
 * scroll view, a progress bar, a list, a button, a disclaimer text and two included placeholder
 * cards. Calling setViewModel, or a change in an observed LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes a snapshot of those bits and clears them, reads
 * only the values whose bits are set, and writes them to the views whose masks match. The first
 * pass, marked by the 0x400 bit from invalidateAll, also attaches the button, refresh and
 * header-icon callbacks, which call back into this binding and then into the view model. Both
 * included bindings get the same lifecycle owner and are invalidated, checked and executed
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.NavigationViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import listeners.ClickListenerCallback;
import listeners.ClickListenerCallbackWithView;
import listeners.RefreshListener;

import com.google.android.material.button.MaterialButton;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressOverviewViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import java.util.List;

/**
 * Implements the three handler interfaces so that the listener objects built in the constructor
 * can call back into this binding, each with its own source id.
 */
public class StudyProgressOverviewFragmentBinding extends StudyProgressOverviewBinding implements ClickListenerCallbackWithView.ClickHandlerWithView, RefreshListener.Listener, ClickListenerCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 12 bound slots. Slot 4 includes two placeholder layouts, stored in slots
        // 10 and 11, which become placeholder and progressLayout in the superclass call below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The three arrays line up by position: layout name, binding slot and layout resource for
        // each include.
        sIncludes.setIncludes(4, new String[] {"card_placeholder_full_screen_no_margin", "card_placeholder"},
                new int[] {10, 11},
                new int[] {R.layout.card_placeholder_full_screen_no_margin, R.layout.card_placeholder});
        sViewsWithIds = null;
    }

    // views
    private final View mboundView5;
    /**
     * These views have no superclass field. mboundView5 gets its height from the view model, and
     * mboundView7 is shown only while the empty state is not NO_INTERNET.
     */
    private final LinearLayout mboundView7;
    // listeners
    private final View.OnClickListener mCallback5;
    /**
     * Built once in the constructor and attached only in the 0x400 pass of executeBindings. The
     * int given to each is the source id passed back to the handler.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback4;
    private final Runnable mCallback6;

    public StudyProgressOverviewFragmentBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array. The private constructor
        // then casts each slot to its view or included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StudyProgressOverviewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local field ids, 0 to 8, which onFieldChange maps to
        // dirty bits.
        super(bindingComponent, root, 9
            , (MaterialButton) bindings[8]
            , (CustomHeader) bindings[1]
            , (LinearLayout) bindings[4]
            , (NestedScrollViewWithTransparentHeader) bindings[3]
            , (ProgressBar) bindings[2]
            , (CardHeaderBinding) bindings[11]
            , (ContentCardBinding) bindings[10]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[9]
            );
        // Clears the tag that mapBindings used to find each view.
        this.button.setTag(null);
        this.header.setTag(null);
        this.container.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        // Registers both included bindings as children of this binding.
        setContainedBinding(this.progressLayout);
        setContainedBinding(this.placeholder);
        this.list.setTag(null);
        this.swipeRefresh.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListenerCallbackWithView(this, 3);
        mCallback4 = new RefreshListener(this, 1);
        mCallback6 = new ClickListenerCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assignment replaces any earlier bits instead of adding to them. That loses nothing,
        // because every mask tested in executeBindings contains 0x400, so one full pass recomputes
        // and writes every value.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Included bindings keep their own dirty state, so they must be invalidated separately.
        placeholder.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included binding also counts, because executeBindings runs those
        // bindings as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 58 belongs to this layout. Any other id returns false so the caller
            // knows it was not applied. A value of the wrong type fails the cast.
            if (58 == variableId) {
                setViewModel((StudyProgressOverviewViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included bindings so that their LiveData observers follow
        // the same lifecycle.
        placeholder.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each case sets the bit 1
        // << id. For example, local id 5 (emptyState) sets 0x20. Unknown ids return false and mark
        // nothing.
        switch (localFieldId) {
            case 0: {
                return onChangeTitleCard((CardHeaderBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsEmpty((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelOfflinePreviouslyCachedAndSynced((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeViewModelOfflinePreviouslyCached((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return onChangeTitleFull((ContentCardBinding) object, fieldId);
            }
            case 5: {
                return onChangeViewModelEmptyState((LiveData) object, fieldId);
            }
            case 6: {
                return onChangeViewModelHasDisclaimer((LiveData) object, fieldId);
            }
            case 7: {
                return onChangeViewModelDisclaimer((androidx.lifecycle.MediatorLiveData) object, fieldId);
            }
            case 8: {
                return onChangeViewModelStudyProgrammes((androidx.lifecycle.MediatorLiveData) object, fieldId);
            }
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole observed object changed. Only then is the bit set and true
     * returned, which lets the framework schedule a rebind.
     */
    private boolean onChangeTitleCard(CardHeaderBinding TitleCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfflinePreviouslyCachedAndSynced(androidx.lifecycle.MutableLiveData<Boolean> ViewModelOfflinePreviouslyCachedAndSynced, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 wakes the header-icon block (mask 0x608) and nothing else.
     */
    private boolean onChangeViewModelOfflinePreviouslyCached(androidx.lifecycle.MutableLiveData<Boolean> ViewModelOfflinePreviouslyCached, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleFull(ContentCardBinding TitleFull, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the whole 0x620 block: the button's enabled state and tint, the container
     * padding, and four visibilities.
     */
    private boolean onChangeViewModelEmptyState(LiveData<NavigationViewModel.ConnectionState> ViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDisclaimer(LiveData<Boolean> ViewModelHasDisclaimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisclaimer(androidx.lifecycle.MediatorLiveData<String> ViewModelDisclaimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 wakes both the list-adapter block (0x700) and the empty-check block (0x702). That
     * is because the isEmpty LiveData is looked up with the current list value.
     */
    private boolean onChangeViewModelStudyProgrammes(androidx.lifecycle.MediatorLiveData<List<StudyProgress>> ViewModelStudyProgrammes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clearing happen together under the lock. A change that arrives
        // during this pass therefore sets a new bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setViewModel call on another thread cannot swap the view model in the
        // middle of the pass.
        StudyProgressOverviewViewModel viewModel = mViewModel;
        int showAllResultsTint = 0;
        int placeholderTopOffset;
        int showAllResultsVisibility;
        int headerIconLeft;
        int connectedVisibility;
        int noDataVisibility;
        int disclaimerVisibility;
        boolean refreshing;
        int noInternetVisibility;
        boolean isEmpty;
        int headerIconLeftDescription;
        float contentPaddingBottom;
        boolean notEmpty;
        int headerOverlayHeight;
        int programmesVisibility;
        boolean emptyStateHidden;
        String disclaimer;
        List studyProgrammes;

        // 0x7ee combines every value-reading bit: 0x2, 0x4, 0x8, 0x20, 0x40, 0x80, 0x100, 0x200
        // and 0x400. It leaves out 0x1 and 0x10, the included bindings. When only an included
        // binding changed, every value keeps its default, no view write block matches, and only
        // executeBindingsOn below does work.
        if ((dirtyFlags & 0x7eeL) != 0) {
            // 0x600 means a new view model or a full invalidate. These three values come from
            // plain getters, not LiveData, so nothing else makes them recompute.
            long viewModelDirty = dirtyFlags & 0x600L;
            if (viewModelDirty != 0) {
                boolean showAllResultsVisible;
                if (viewModel != null) {
                    headerOverlayHeight = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
                    showAllResultsVisible = viewModel.shouldShowAllResultsButton();
                    // The same int is later passed to both progressLayout.setColor and
                    // placeholder.setCount, in the 0x600 block.
                    placeholderTopOffset = viewModel.getIconColor();
                } else {
                    headerOverlayHeight = 0;
                    showAllResultsVisible = false;
                    placeholderTopOffset = 0;
                }
                // The branch bits are added only to the local snapshot, not to mDirtyFlags.
                if (viewModelDirty != 0) {
                    // remember which branch of the condition was taken
                    dirtyFlags |= showAllResultsVisible ? 65536L : 32768L;
                }
                showAllResultsVisibility = showAllResultsVisible ? View.VISIBLE : View.GONE;
            } else {
                // These zeros never reach a view. Each write block below uses a value only under
                // the same mask that computed it.
                headerOverlayHeight = 0;
                showAllResultsVisibility = 0;
                placeholderTopOffset = 0;
            }
            // Reads viewModel.loading. Registering it as local id 2 means later changes set 0x4
            // through onFieldChange. Passing null drops any earlier registration for that id.
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData viewModelOfflinePreviouslyCachedAndSynced;
                if (viewModel != null) {
                    // read viewModel.offlinePreviouslyCachedAndSynced
                    viewModelOfflinePreviouslyCachedAndSynced = viewModel.loading;
                } else {
                    viewModelOfflinePreviouslyCachedAndSynced = null;
                }
                updateLiveDataRegistration(2, viewModelOfflinePreviouslyCachedAndSynced);
                // A null LiveData or a null value unboxes to false, so the refresh spinner stops.
                refreshing = safeUnbox(viewModelOfflinePreviouslyCachedAndSynced != null ? (Boolean) viewModelOfflinePreviouslyCachedAndSynced.getValue() : null);
            } else {
                refreshing = false;
            }
            long offlinePreviouslyCachedDirty = dirtyFlags & 0x608L;
            // Reads fragmentOpenedViaBottomBar. For true, the header shows ic_study_progress with
            // description 0. For false or a null value, it shows the back chevron with the
            // back-icon description.
            if (offlinePreviouslyCachedDirty != 0) {
                LiveData viewModelOfflinePreviouslyCached;
                if (viewModel != null) {
                    // read viewModel.offlinePreviouslyCached
                    viewModelOfflinePreviouslyCached = viewModel.fragmentOpenedViaBottomBar;
                } else {
                    viewModelOfflinePreviouslyCached = null;
                }
                updateLiveDataRegistration(3, viewModelOfflinePreviouslyCached);
                boolean offlinePreviouslyCached = safeUnbox(viewModelOfflinePreviouslyCached != null ? (Boolean) viewModelOfflinePreviouslyCached.getValue() : null);
                if (offlinePreviouslyCachedDirty != 0) {
                    if (offlinePreviouslyCached) {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x2000000L;
                    }
                }
                headerIconLeft = offlinePreviouslyCached ? R.drawable.ic_study_progress : R.drawable.ic_chevron_left;
                if (offlinePreviouslyCached) {
                    headerIconLeftDescription = 0;
                } else {
                    headerIconLeftDescription = R.string.access_content_description_icon_back;
                }
            } else {
                headerIconLeftDescription = 0;
                headerIconLeft = 0;
            }
            long emptyStateDirty = dirtyFlags & 0x620L;
            // The emptyState value is compared against three enum constants to decide which of the
            // list, the two placeholders and mboundView7 are shown.
            if (emptyStateDirty != 0) {
                LiveData<NavigationViewModel.ConnectionState> viewModelEmptyState;
                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = viewModel.getEmptyState();
                } else {
                    viewModelEmptyState = null;
                }
                updateLiveDataRegistration(5, viewModelEmptyState);
                NavigationViewModel.ConnectionState emptyState;
                if (viewModelEmptyState != null) {
                    emptyState = viewModelEmptyState.getValue();
                } else {
                    emptyState = null;
                }
                // Example with a null state: connected is true (null is not NO_INTERNET),
                // noInternet and noData are false, and emptyStateShown is true. So mboundView7
                // shows, both placeholders and the list are hidden, and the button is disabled
                // with a gray tint. With DONT_SHOW, the list shows, the button is enabled with a
                // blue tint, and the bottom padding becomes large.
                boolean connected = emptyState != NavigationViewModel.ConnectionState.NO_INTERNET;
                boolean noInternet = emptyState == NavigationViewModel.ConnectionState.NO_INTERNET;
                boolean noData = emptyState == NavigationViewModel.ConnectionState.NO_DATA;
                boolean emptyStateShown = emptyState != NavigationViewModel.ConnectionState.DONT_SHOW;
                emptyStateHidden = emptyState == NavigationViewModel.ConnectionState.DONT_SHOW;
                if (emptyStateDirty != 0) {
                    dirtyFlags |= connected ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    dirtyFlags |= noInternet ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    dirtyFlags |= noData ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    dirtyFlags |= emptyStateShown ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    if (emptyStateHidden) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x20000000L;
                    }
                }
                connectedVisibility = connected ? View.VISIBLE : View.GONE;
                noInternetVisibility = noInternet ? View.VISIBLE : View.GONE;
                noDataVisibility = noData ? View.VISIBLE : View.GONE;
                showAllResultsTint = emptyStateShown ? R.color.disabled_gray : R.color.default_blue;
                programmesVisibility = emptyStateHidden ? View.VISIBLE : View.GONE;
                // getDimension returns a size in pixels as a float. The zero_dp resource is used
                // whenever the list is hidden.
                contentPaddingBottom = this.container.getResources()
                        .getDimension(emptyStateHidden ? R.dimen.card_content_margin_bottom_large : R.dimen.zero_dp);
            } else {
                emptyStateHidden = false;
                noDataVisibility = 0;
                connectedVisibility = 0;
                noInternetVisibility = 0;
                showAllResultsTint = 0;
                programmesVisibility = 0;
                contentPaddingBottom = 0.0F;
            }
            long hasDisclaimerDirty = dirtyFlags & 0x640L;
            // This visibility is applied to title, the same view that shows the disclaimer text
            // under 0x680.
            if (hasDisclaimerDirty != 0) {
                LiveData<Boolean> viewModelHasDisclaimer;
                if (viewModel != null) {
                    // read viewModel.hasDisclaimer
                    viewModelHasDisclaimer = viewModel.hasDisclaimer();
                } else {
                    viewModelHasDisclaimer = null;
                }
                updateLiveDataRegistration(6, viewModelHasDisclaimer);
                // A null value counts as no disclaimer, which hides title.
                boolean hasDisclaimer = safeUnbox(viewModelHasDisclaimer != null ? viewModelHasDisclaimer.getValue() : null);
                if (hasDisclaimerDirty != 0) {
                    dirtyFlags |= hasDisclaimer ? 268435456L : 134217728L;
                }
                if (!hasDisclaimer) {
                    disclaimerVisibility = View.GONE;
                } else {
                    disclaimerVisibility = View.VISIBLE;
                }
            } else {
                disclaimerVisibility = 0;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // A null LiveData or value gives null text in the 0x680 write.
                LiveData viewModelDisclaimer;
                if (viewModel != null) {
                    // read viewModel.disclaimer
                    viewModelDisclaimer = viewModel.getDisclaimer();
                } else {
                    viewModelDisclaimer = null;
                }
                updateLiveDataRegistration(7, viewModelDisclaimer);
                if (viewModelDisclaimer != null) {
                    disclaimer = (String) viewModelDisclaimer.getValue();
                } else {
                    disclaimer = null;
                }
            } else {
                disclaimer = null;
            }
            // The list value is read first, because viewModel.getEmptyState takes it as an
            // argument. The LiveData<Boolean> it returns is observed as local id 1.
            if ((dirtyFlags & 0x702L) != 0) {
                LiveData viewModelStudyProgrammes;
                if (viewModel != null) {
                    // read viewModel.studyProgrammes
                    viewModelStudyProgrammes = viewModel.getStudyProgrammes();
                } else {
                    viewModelStudyProgrammes = null;
                }
                updateLiveDataRegistration(8, viewModelStudyProgrammes);
                if (viewModelStudyProgrammes != null) {
                    studyProgrammes = (List) viewModelStudyProgrammes.getValue();
                } else {
                    studyProgrammes = null;
                }
                LiveData<Boolean> viewModelIsEmpty;
                if (viewModel != null) {
                    // read viewModel.isEmpty(viewModel.studyProgrammes.value)
                    viewModelIsEmpty = viewModel.getEmptyState(studyProgrammes);
                } else {
                    viewModelIsEmpty = null;
                }
                // Re-registering under id 1 switches the observation to whichever LiveData this
                // call returned.
                updateLiveDataRegistration(1, viewModelIsEmpty);
                isEmpty = safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
                // notEmpty is simply the negation. With no view model, isEmpty is false and
                // notEmpty is true, so the scroll view is visible and the progress bar is not
                // animated.
                notEmpty = safeUnbox(!isEmpty);
            } else {
                isEmpty = false;
                studyProgrammes = null;
                notEmpty = false;
            }
        } else {
            // No value-reading bit was set, so every value stays at its default and none of the
            // write blocks below match.
            contentPaddingBottom = 0.0F;
            isEmpty = false;
            emptyStateHidden = false;
            noInternetVisibility = 0;
            programmesVisibility = 0;
            showAllResultsVisibility = 0;
            headerOverlayHeight = 0;
            headerIconLeft = 0;
            noDataVisibility = 0;
            connectedVisibility = 0;
            headerIconLeftDescription = 0;
            studyProgrammes = null;
            notEmpty = false;
            disclaimer = null;
            placeholderTopOffset = 0;
            refreshing = false;
            disclaimerVisibility = 0;
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.button.setEnabled(emptyStateHidden);
            BindingAdapters.setButtonTint(this.button, showAllResultsTint);
            ViewBindingAdapter.setPaddingBottom(this.container, contentPaddingBottom);
            this.mboundView7.setVisibility(connectedVisibility);
            // progressLayout is shown only for NO_DATA, and placeholder only for NO_INTERNET.
            this.progressLayout.getRoot().setVisibility(noDataVisibility);
            this.placeholder.getRoot().setVisibility(noInternetVisibility);
            this.list.setVisibility(programmesVisibility);
        }
        // Only invalidateAll sets 0x400. Callbacks and the fixed placeholder icons, texts and
        // ratio are therefore installed once, and a later setViewModel does not reinstall them.
        if ((dirtyFlags & 0x400L) != 0) {
            this.button.setOnClickListener(mCallback5);
            CustomHeader.bindLeftIconClickRunnable(this.header, mCallback6);
            this.progressLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_study_progress));
            this.progressLayout.setSubtitle(getRoot().getResources().getString(R.string.placeholder_no_study_progress));
            this.placeholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_study_progress));
            this.placeholder.setTitle(getRoot().getResources().getString(R.string.fragment_study_progress_no_internet));
            this.placeholder.setRatio(getRoot().getResources().getDimension(R.dimen.zero_dp));
            this.swipeRefresh.setOnRefreshListener(mCallback4);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.button.setVisibility(showAllResultsVisibility);
            BindingAdapters.setHeight(this.mboundView5, headerOverlayHeight);
            this.progressLayout.setColor(placeholderTopOffset);
            this.placeholder.setCount(placeholderTopOffset);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.header.setIconLeft(headerIconLeft);
            CustomHeader.bindLeftIconDescription(this.header, headerIconLeftDescription);
        }
        if ((dirtyFlags & 0x702L) != 0) {
            BindingAdapters.setVisible(this.scrollView, notEmpty);
            BindingAdapters.setProgressAnimated(this.progressBar, isEmpty);
        }
        // The adapter is updated when the list or the view model changes, but not when only the
        // isEmpty LiveData (0x2) changes.
        if ((dirtyFlags & 0x700L) != 0) {
            StudyProgressOverviewFragment.updateAdapter(this.list, studyProgrammes);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.title, disclaimer);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.title.setVisibility(disclaimerVisibility);
        }
        // Runs any pending work in the included bindings inside the same pass, after this
        // binding's own views have been written.
        executeBindingsOn(placeholder);
        executeBindingsOn(progressLayout);
    }

    // callback impls
    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        StudyProgressOverviewViewModel viewModel = mViewModel;


        // Called by the swipe gesture through mCallback4. It only asks the view model to dismiss
        // loading, and does nothing when no view model is set. sourceId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.dismissLoading();
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        StudyProgressOverviewViewModel viewModel = mViewModel;


        // Fired by the button through mCallback5. The clicked view and sourceId are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openStudyProgressDetail();
        }
    }
    public void setViewModel(@androidx.annotation.Nullable StudyProgressOverviewViewModel ViewModel) {
        // 0x200 is part of every value mask. A new view model therefore rereads and re-registers
        // every LiveData, and replaces the observers of the previous view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that variable 58 changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * The back icon refreshes only when offlinePreviouslyCached holds false or no value. A null
     * LiveData skips the refresh.
     */
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        NavigationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // viewModel.offlinePreviouslyCached
            LiveData<Boolean> viewModelOfflinePreviouslyCached = viewModel.fragmentOpenedViaBottomBar;
            // This condition matches the header rule in executeBindings: when the flag is false or
            // null, the left icon is the back chevron, and a tap on it reaches this method through
            // mCallback6.
            if (viewModelOfflinePreviouslyCached != null && !safeUnbox(viewModelOfflinePreviouslyCached.getValue())) {
                viewModel.onRefresh();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressLayout
        flag 1 (0x2L): viewModel.isEmpty(viewModel.studyProgrammes.value)
        flag 2 (0x4L): viewModel.offlinePreviouslyCachedAndSynced
        flag 3 (0x8L): viewModel.offlinePreviouslyCached
        flag 4 (0x10L): placeholder
        flag 5 (0x20L): viewModel.emptyState
        flag 6 (0x40L): viewModel.hasDisclaimer
        flag 7 (0x80L): viewModel.disclaimer
        flag 8 (0x100L): viewModel.studyProgrammes
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
