/*
 * Keeps the student card overview layout in step with a StudentCardViewModel by observing up to
 * fourteen of its LiveData values and pushing their values into the header, card, tabs,
 * placeholders, progress bar, recycler view and swipe-refresh views. Each LiveData change, a new
 * view model or invalidateAll sets bits in mDirtyFlags under a lock and requests a rebind.
 * executeBindings then takes and clears those bits and recomputes only the view groups whose masks
 * intersect them. Some LiveData are obtained from the current values of others, such as header
 * visibility from content visibility and empty state from the cards value, so they are registered
 * again each time their group recomputes. The two included placeholder bindings share this
 * binding's lifecycle owner, pending state and rebinds, while swipe-refresh and the header's left
 * icon call back into onRefresh and onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardPageIndicator;
import com.velsazo.mijnstucommapp.models.user.Cards;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import java.util.List;

/**
 * Holds the view references through the superclass and acts as the target for both the refresh and
 * the click wrapper callbacks.
 */
public class StudentCardOverviewBinding extends StudentCardBinding9 implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout contentLayout2;
    @NonNull
    private final CardPlaceholderBinding placeholderFullScreen;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final CardHeaderBinding placeholderCard;
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    @NonNull
    private final Runnable backListener;
    // One bit per observed LiveData (0x1-0x2000), 0x4000 for the view model, 0x8000 for a full rebind
    private long mDirtyFlags = -1;

    static {
        // Fifteen slots in total: slots 0 to 12 hold views of this layout, and slots 13 and 14
        // hold the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view in slot 4 (contentLayout2) hosts the full-screen placeholder include, whose
        // binding lands in slot 14.
        sIncludes.setIncludes(4, new String[]{"card_placeholder_full_screen"},
                new int[]{14}, new int[]{R.layout.card_placeholder_full_screen});
        // The view in slot 7 (footerLayout) hosts the card placeholder include, whose binding
        // lands in slot 13.
        sIncludes.setIncludes(7, new String[]{"card_placeholder"},
                new int[]{13}, new int[]{R.layout.card_placeholder});
        sViewsWithIds = null;
    }

    public StudentCardOverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged views under root and returns them in slot order, which the
        // private constructor then casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private StudentCardOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of LiveData slots (0 to 13) this binding can observe, and each cast
        // index must match the slot mapBindings filled.
        super(bindingComponent, root, 14
                , (CustomHeader) bindings[1]
                , (LinearLayout) bindings[11]
                , (CardView) bindings[6]
                , (FrameLayout) bindings[9]
                , (NestedScrollViewWithTransparentHeader) bindings[3]
                , (ProgressBar) bindings[2]
                , (StudentCardPageIndicator) bindings[12]
                , (RecyclerView) bindings[10]
                , (SwipeRefreshLayout) bindings[0]
                , (TabLayout) bindings[8]
                , (View) bindings[5]
        );
        // The tags were only needed to locate views during mapBindings and are cleared once each
        // view is held in a field.
        this.header.setTag(null);
        this.contentLayout.setTag(null);
        this.card.setTag(null);
        this.pageContainer.setTag(null);
        this.contentLayout2 = (LinearLayout) bindings[4];
        this.contentLayout2.setTag(null);
        this.placeholderFullScreen = (CardPlaceholderBinding) bindings[14];
        // Registering the include as a contained binding ties its rebinds to this one.
        setContainedBinding(this.placeholderFullScreen);
        this.footerLayout = (LinearLayout) bindings[7];
        this.footerLayout.setTag(null);
        this.placeholderCard = (CardHeaderBinding) bindings[13];
        setContainedBinding(this.placeholderCard);
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        this.pageIndicator.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Each wrapper is given this binding and a source id, 1 for swipe-refresh and 2 for the
        // header's left icon, and both are attached once during the full rebind.
        this.refreshListener = new RefreshListener(this, 1);
        this.backListener = new ClickListenerCallback(this, 2);
        // Sets the full-rebind bit so the first executeBindings computes every view group and
        // wires the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the same lock that guards every write to mDirtyFlags, and
        // the included bindings are asked only after that lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderCard.hasPendingBindings()) {
            return true;
        }
        if (placeholderFullScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8000 is part of every group mask and on its
            // own forces all groups to recompute.
            mDirtyFlags = 0x8000L;
        }
        // The included bindings keep their own flags, so they must be invalidated separately.
        placeholderCard.invalidateAll();
        placeholderFullScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the only variable id this layout accepts, and any other id returns false without
        // changing anything.
        if (58 == variableId) {
            setViewModel((StudentCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StudentCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4000 is in every group mask, so a new view model recomputes all groups but does
            // not set 0x8000, which means the one-time listener wiring is not repeated.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner so that their LiveData observe the same lifecycle.
        placeholderCard.setLifecycleOwner(lifecycleOwner);
        placeholderFullScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // slot n maps to dirty bit 1<<n (for example slot 11 maps to 0x800). Returning true asks
        // for a rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeIsAvatarLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeIsIdentityLoading((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeIsRefreshing((MutableLiveData) object,
                        fieldId);
            case 3:
                return onChangeIsExpanded((MutableLiveData) object, fieldId);
            case 4:
                return onChangeIsHeaderVisible((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeShowLoading((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeHeaderState((LiveData<StudentCardViewModel.CardDataState>) object, fieldId);
            case 7:
                return onChangeStudyPrograms((LiveData<List<StudentCardStudyProgram>>) object, fieldId);
            case 8:
                return onChangeStudyProgramIndex((LiveData<Integer>) object, fieldId);
            case 9:
                return onChangeOverviewTabIndex((LiveData<Integer>) object, fieldId);
            case 10:
                return onChangeIsContentVisible((LiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeIsCardEmpty((LiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeIsCardActive((LiveData<Boolean>) object, fieldId);
            case 13:
                return onChangeCards((MediatorLiveData<Cards>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsAvatarLoading(LiveData<Boolean> isAvatarLoading, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets the bit, and any other
        // fieldId returns false so no rebind follows. executeBindings registers isContentVisible
        // in slot 0.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered with getTabHasDataLive, which drives the card height.
     */
    private boolean onChangeIsIdentityLoading(LiveData<Boolean> isIdentityLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is registered with viewModel.loading, which drives the swipe-refresh spinner.
     */
    private boolean onChangeIsRefreshing(MutableLiveData<Boolean> isRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered with fragmentOpenedViaBottomBar, which picks the header icon.
     */
    private boolean onChangeIsExpanded(MutableLiveData<Boolean> isExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the LiveData returned by getLoadingState for the current content-visible value.
     */
    private boolean onChangeIsHeaderVisible(LiveData<Boolean> isHeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is registered with isLoading(), which drives recycler view visibility.
     */
    private boolean onChangeShowLoading(LiveData<Boolean> showLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds getStateLive, and it is read only when the card visibility logic needs the
     * state.
     */
    private boolean onChangeHeaderState(LiveData<StudentCardViewModel.CardDataState> headerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is registered with getStudyProgrammesLive.
     */
    private boolean onChangeStudyPrograms(LiveData<List<StudentCardStudyProgram>> studyPrograms, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is registered with getPlaceholderLive, the count given to the full-screen
     * placeholder.
     */
    private boolean onChangeStudyProgramIndex(LiveData<Integer> studyProgramIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is registered with getTabPlaceholder, the title resource given to the card
     * placeholder.
     */
    private boolean onChangeOverviewTabIndex(LiveData<Integer> overviewTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds the LiveData returned by getEmptyState for the current cards value.
     */
    private boolean onChangeIsContentVisible(LiveData<Boolean> isContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 is registered with isTabVisible, which chooses between the page container and the
     * card placeholder.
     */
    private boolean onChangeIsCardEmpty(LiveData<Boolean> isCardEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 is registered with isErrorStateLive, which shows the full-screen placeholder.
     */
    private boolean onChangeIsCardActive(LiveData<Boolean> isCardActive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 is registered with the cards MediatorLiveData.
     */
    private boolean onChangeCards(MediatorLiveData<Cards> cards, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and requests another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentCardViewModel viewModel = this.viewModel;
        LiveData<StudentCardViewModel.CardDataState> stateLive = null;
        boolean pageContainerVisible;
        boolean isLoading;
        boolean hasMultipleTabs;
        boolean cardsLoading;
        int headerIconRes;
        boolean isCardEmpty;
        boolean cardsLoaded;
        int tabIndicatorColor;
        boolean isRefreshing;
        boolean isHeaderVisible;
        int cardHeight;
        int iconColor;
        int headerIconDescriptionRes;
        Integer tabPlaceholder;
        boolean isErrorState;
        Integer placeholder;
        int headerOverlayHeight;
        List<StudentCardStudyProgram> studyPrograms;

        // 0xffff covers the sixteen low bits, meaning every slot, the view model and the full
        // rebind. When none of them is set, the else branch keeps every value at its default.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Mask 0xc011 combines the view model, full rebind, slot 0 and slot 4. Slot 4 is
            // fetched with the current content-visible value, and safeUnbox turns a missing view
            // model or unset value into false.
            if ((dirtyFlags & 0xc011L) != 0) {
                LiveData<Boolean> isContentVisibleLive = viewModel != null ? viewModel.isContentVisible() : null;
                updateLiveDataRegistration(0, isContentVisibleLive);

                boolean isContentVisible = ViewDataBinding.safeUnbox(isContentVisibleLive != null ? isContentVisibleLive.getValue() : null);
                LiveData<Boolean> headerVisibilityLive = viewModel != null ? viewModel.getLoadingState(isContentVisible) : null;
                updateLiveDataRegistration(4, headerVisibilityLive);

                isHeaderVisible = ViewDataBinding.safeUnbox(headerVisibilityLive != null ? headerVisibilityLive.getValue() : null);
            } else {
                isHeaderVisible = false;
            }

            // Mask 0xc002 recomputes the card height whenever slot 1 changes.
            long cardHeightFlags = dirtyFlags & 0xc002L;
            if (cardHeightFlags != 0) {
                LiveData<Boolean> hasMoreTabDataLive = viewModel != null ? viewModel.getTabHasDataLive() : null;
                updateLiveDataRegistration(1, hasMoreTabDataLive);

                boolean hasMoreTabData = ViewDataBinding.safeUnbox(hasMoreTabDataLive != null ? hasMoreTabDataLive.getValue() : null);
                if (cardHeightFlags != 0) {
                    if (hasMoreTabData) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                // WRAP_CONTENT when a tab has data, else MATCH_PARENT
                cardHeight = hasMoreTabData ? -2 : -1;
            } else {
                cardHeight = 0;
            }

            // These come from plain getters that are not observed, so a change in them appears
            // only after a new view model or invalidateAll.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                headerOverlayHeight = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
                tabIndicatorColor = viewModel.getTabIndexIndicatorColor();
                iconColor = viewModel.getIconColor();
            } else {
                headerOverlayHeight = 0;
                tabIndicatorColor = 0;
                iconColor = 0;
            }

            // hasMultipleTabs is a plain call that is also recomputed when the state in slot 6
            // changes (bit 0x40). The 0x10000 bit it sets for the single-tab case later decides
            // whether the state is read.
            long multipleTabsFlags = dirtyFlags & 0xc040L;
            if (multipleTabsFlags != 0) {
                hasMultipleTabs = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.hasMultipleTabs() : null);
                if (multipleTabsFlags != 0) {
                    if (hasMultipleTabs) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                hasMultipleTabs = false;
            }

            if ((dirtyFlags & 0xc004L) != 0) {
                // This is a raw LiveData, so its value is cast to Boolean before unboxing.
                LiveData isRefreshingLive = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(2, isRefreshingLive);

                isRefreshing = ViewDataBinding.safeUnbox(isRefreshingLive != null ? (Boolean) isRefreshingLive.getValue() : null);
            } else {
                isRefreshing = false;
            }

            long headerIconFlags = dirtyFlags & 0xc008L;
            if (headerIconFlags != 0) {
                LiveData isExpandedLive = viewModel != null ? viewModel.fragmentOpenedViaBottomBar : null;
                updateLiveDataRegistration(3, isExpandedLive);

                boolean isExpanded = ViewDataBinding.safeUnbox(isExpandedLive != null ? (Boolean) isExpandedLive.getValue() : null);
                if (headerIconFlags != 0) {
                    if (isExpanded) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }

                // true gives the identification icon with no description (0), and false gives the
                // chevron-left icon with the back description. This matches onClick, which acts
                // only when the value is false.
                headerIconRes = isExpanded ? R.drawable.ic_person_identification : R.drawable.ic_chevron_left;

                headerIconDescriptionRes = isExpanded ? 0 : R.string.access_content_description_icon_back;
            } else {
                headerIconDescriptionRes = 0;
                headerIconRes = 0;
            }

            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData<Boolean> showLoadingLive = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(5, showLoadingLive);

                isLoading = ViewDataBinding.safeUnbox(showLoadingLive != null ? showLoadingLive.getValue() : null);
            } else {
                isLoading = false;
            }

            if ((dirtyFlags & 0xc080L) != 0) {
                // The list can be null when there is no view model or no value yet, and it is
                // passed unchanged to the page indicator and card adapter helpers.
                LiveData<List<StudentCardStudyProgram>> studyProgramsLive = viewModel != null ? viewModel.getStudyProgrammesLive() : null;
                updateLiveDataRegistration(7, studyProgramsLive);

                if (studyProgramsLive != null) {
                    studyPrograms = studyProgramsLive.getValue();
                } else {
                    studyPrograms = null;
                }
            } else {
                studyPrograms = null;
            }

            if ((dirtyFlags & 0xc100L) != 0) {
                LiveData<Integer> placeholderLive = viewModel != null ? viewModel.getPlaceholderLive() : null;
                updateLiveDataRegistration(8, placeholderLive);

                if (placeholderLive != null) {
                    placeholder = placeholderLive.getValue();
                } else {
                    placeholder = null;
                }
            } else {
                placeholder = null;
            }

            if ((dirtyFlags & 0xc200L) != 0) {
                LiveData<Integer> tabPlaceholderLive = viewModel != null ? viewModel.getTabPlaceholder() : null;
                updateLiveDataRegistration(9, tabPlaceholderLive);

                if (tabPlaceholderLive != null) {
                    tabPlaceholder = tabPlaceholderLive.getValue();
                } else {
                    tabPlaceholder = null;
                }
            } else {
                tabPlaceholder = null;
            }

            if ((dirtyFlags & 0xc800L) != 0) {
                LiveData<Boolean> isCardEmptyLive = viewModel != null ? viewModel.isTabVisible() : null;
                updateLiveDataRegistration(11, isCardEmptyLive);

                isCardEmpty = ViewDataBinding.safeUnbox(isCardEmptyLive != null ? isCardEmptyLive.getValue() : null);
                // The page container and the card placeholder take opposite visibility from this
                // one value, so exactly one of them shows.
                pageContainerVisible = ViewDataBinding.safeUnbox(!isCardEmpty);
            } else {
                isCardEmpty = false;
                pageContainerVisible = false;
            }

            // 0xd000 combines slot 12 with the view model and full rebind bits.
            if ((dirtyFlags & 0xd000L) != 0) {
                LiveData<Boolean> isErrorStateLive = viewModel != null ? viewModel.isErrorStateLive() : null;
                updateLiveDataRegistration(12, isErrorStateLive);

                isErrorState = ViewDataBinding.safeUnbox(isErrorStateLive != null ? isErrorStateLive.getValue() : null);
            } else {
                isErrorState = false;
            }

            // 0xe400 combines slot 13 (cards) and slot 10. When cards changes, getEmptyState is
            // called again with the new value and slot 10 is registered again.
            if ((dirtyFlags & 0xe400L) != 0) {
                LiveData cardsLive = viewModel != null ? viewModel.cards : null;
                updateLiveDataRegistration(13, cardsLive);

                Cards cards = cardsLive != null ? (Cards) cardsLive.getValue() : null;
                LiveData<Boolean> cardsLoadingLive = viewModel != null ? viewModel.getEmptyState(cards) : null;
                updateLiveDataRegistration(10, cardsLoadingLive);

                cardsLoading = ViewDataBinding.safeUnbox(cardsLoadingLive != null ? cardsLoadingLive.getValue() : null);
                // The scroll view and progress bar take opposite values, so content shows only
                // when loading is false.
                cardsLoaded = ViewDataBinding.safeUnbox(!cardsLoading);
            } else {
                cardsLoading = false;
                cardsLoaded = false;
            }
        } else {
            // Nothing in the low bits is dirty, so every mask below misses and these defaults are
            // never applied to views.
            tabPlaceholder = null;
            placeholder = null;
            studyPrograms = null;
            tabIndicatorColor = 0;
            hasMultipleTabs = false;
            isErrorState = false;
            isCardEmpty = false;
            isHeaderVisible = false;
            cardHeight = 0;
            headerOverlayHeight = 0;
            headerIconDescriptionRes = 0;
            headerIconRes = 0;
            pageContainerVisible = false;
            isRefreshing = false;
            cardsLoading = false;
            iconColor = 0;
            cardsLoaded = false;
            isLoading = false;
        }

        StudentCardViewModel.CardDataState state;
        boolean showCard;
        // 0x10000 is set only when hasMultipleTabs is false, so the state is read only in that
        // case. showCard starts true when the state is DONT_SHOW.
        if ((dirtyFlags & 0x10000L) != 0) {
            stateLive = viewModel != null ? viewModel.getStateLive() : null;
            updateLiveDataRegistration(6, stateLive);

            state = stateLive != null ? stateLive.getValue() : null;
            showCard = state == StudentCardViewModel.CardDataState.DONT_SHOW;
        } else {
            state = null;
            showCard = false;
        }

        long showCardFlags = dirtyFlags & 0xc040L;
        // From here showCard means hasMultipleTabs or state DONT_SHOW, and 0x40000 is set when
        // neither holds.
        if (showCardFlags != 0) {
            if (hasMultipleTabs) {
                showCard = true;
            }
            if (showCardFlags != 0) {
                if (showCard) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            showCard = false;
        }

        boolean cardVisible;
        // This branch runs only when showCard is false, and it makes the card visible if the state
        // is ONE_TAB_HAS_DATA. Without a view model it falls back to the state read earlier.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                stateLive = viewModel.getStateLive();
            }
            updateLiveDataRegistration(6, stateLive);

            cardVisible = (stateLive != null ? stateLive.getValue() : state) == StudentCardViewModel.CardDataState.ONE_TAB_HAS_DATA;
        } else {
            cardVisible = false;
        }

        // The card ends up visible for multiple tabs, state DONT_SHOW or state ONE_TAB_HAS_DATA.
        // For example, with a single tab and ONE_TAB_HAS_DATA, 0x10000 is set, showCard stays
        // false, 0x40000 is set, and cardVisible becomes true.
        long cardVisibleFlags = dirtyFlags & 0xc040L;
        if (cardVisibleFlags != 0) {
            if (showCard) {
                cardVisible = true;
            }
        } else {
            cardVisible = false;
        }

        // This runs only on a full rebind. It wires the header's left icon, the refresh listener,
        // both placeholder icons and the zero ratio of the full-screen placeholder.
        if ((dirtyFlags & 0x8000L) != 0) {
            CustomHeader.bindLeftIconClickRunnable(this.header, this.backListener);
            this.placeholderFullScreen.setRatio(getRoot().getResources().getDimension(R.dimen.zero_dp));
            this.placeholderFullScreen.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_person_identification));
            this.placeholderCard.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_person_identification));
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            this.header.setIconLeft(headerIconRes);
            CustomHeader.bindLeftIconDescription(this.header, headerIconDescriptionRes);
        }
        if ((dirtyFlags & 0xc011L) != 0) {
            // contentLayout follows the value from the slot 4 LiveData.
            BindingAdapters.setVisible(this.contentLayout, isHeaderVisible);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            BindingAdapters.setHeight(this.card, cardHeight);
        }
        if (cardVisibleFlags != 0) {
            BindingAdapters.setVisible(this.card, cardVisible);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            BindingAdapters.setVisible(this.pageContainer, pageContainerVisible);
            BindingAdapters.setVisible(this.placeholderCard.getRoot(), isCardEmpty);
        }
        // Icon color and tab indicator color are applied here, and the tab layout shows only when
        // there are multiple tabs.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.placeholderFullScreen.setColorRes(iconColor);
            this.placeholderCard.setColor(iconColor);
            BindingAdapters.setTabIndicatorColor(this.tabLayout, tabIndicatorColor);
            BindingAdapters.setVisible(this.tabLayout, hasMultipleTabs);
            BindingAdapters.setHeight(this.divider, headerOverlayHeight);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // placeholder is an Integer and may be null when there is no view model or no value
            // yet.
            this.placeholderFullScreen.setCount(placeholder);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            BindingAdapters.setVisible(this.placeholderFullScreen.getRoot(), isErrorState);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.placeholderCard.setTitleRes(tabPlaceholder);
        }
        if ((dirtyFlags & 0xe400L) != 0) {
            BindingAdapters.setVisible(this.scrollView, cardsLoaded);
            BindingAdapters.setProgressAnimated(this.progressBar, cardsLoading);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // Both helpers receive the same list, so the page indicator and the card pages stay in
            // step.
            StudentCardOverviewFragment.updatePageIndicator(this.pageIndicator, studyPrograms);
            StudentCardOverviewFragment.updateCardAdapter(this.recyclerView, studyPrograms);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // The recycler view's visibility follows the value of isLoading().
            BindingAdapters.setVisible(this.recyclerView, isLoading);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // The spinner follows viewModel.loading, which is unboxed to false when absent.
            this.refreshLayout.setRefreshing(isRefreshing);
        }
        // The included bindings execute last, after the setters above have updated them in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.placeholderCard);
        ViewDataBinding.executeBindingsOn(this.placeholderFullScreen);
    }


    @Override
    public final void onRefresh(int sourceId) {
        // A swipe-refresh calls dismissLoading on the view model and does nothing when there is
        // none.
        StudentCardViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.dismissLoading();
        }
    }

    /**
     * A back click only acts when fragmentOpenedViaBottomBar exists and holds false, in which case the view
     * model refreshes; when true the click is ignored.
     */
    @Override
    public final void onClick(int sourceId) {
        StudentCardViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            boolean liveDataContainsData = viewModel.fragmentOpenedViaBottomBar != null;
            if (liveDataContainsData) {
                Boolean studentCardFieldsValues = (Boolean) viewModel.fragmentOpenedViaBottomBar.getValue();
                // safeUnbox maps a null value to false, so an unset value also triggers onRefresh.
                if (!ViewDataBinding.safeUnbox(studentCardFieldsValues)) {
                    viewModel.onRefresh();
                }
            }
        }
    }
}
