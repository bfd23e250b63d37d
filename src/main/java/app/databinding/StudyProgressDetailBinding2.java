/*
 * Binds the study progress detail screen to its view model: header, dropdown card, progress texts,
 * course list, progress bar, swipe-to-refresh and an included summary card (summaryView). Each
 * observed LiveData has a local slot from 0 to 11. updateLiveDataRegistration attaches the current
 * LiveData to its slot during executeBindings, and a later value change comes back through
 * onFieldChange, which sets the matching dirty bit and requests a rebind. executeBindings copies
 * and clears the bits under the lock, reads only the values whose bits are set, writes them to the
 * views and finally flushes summaryView. Header left icon clicks, dropdown card clicks and
 * pull-to-refresh reach the view model through onClick and onRefresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.NavigationViewModel;
import dropdown.DropdownSection;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgramWrapper;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;

import java.util.List;
import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements both callback interfaces so the three callback objects made in the constructor can
 * call back into onClick and onRefresh with their ids.
 */
public class StudyProgressDetailBinding2 extends StudyProgressDetailBinding implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final Runnable mCallback3;
    private final Runnable mCallback2;
    /**
     * Swipe listener with id 1. mCallback2 (id 2) drives the header's left icon and mCallback3 (id
     * 3) the dropdown card, and both are dispatched by onClick.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback1;
    private final com.velsazo.mijnstucommapp.views.DropdownCard mboundView1;
    private final androidx.cardview.widget.CardView mboundView10;
    private final android.widget.LinearLayout mboundView12;
    private final android.view.View mboundView13;

    public StudyProgressDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots, indices 0 to 16: the bound views, the included card at 12, and the
        // id-only views at 13 to 16 listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private StudyProgressDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed fields and matches local ids 0 to 11 in onFieldChange. The
        // remaining arguments hand bound views and the included card binding to the parent by
        // array index.
        super(bindingComponent, root, 12
            , (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (app.databinding.ContentCardBinding) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are cleared on the views that carry expressions; the root tag is set separately by
        // setRootTag.
        this.header.setTag(null);
        this.mboundView10 = (androidx.cardview.widget.CardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[4];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[5];
        this.mboundView13.setTag(null);
        this.mboundView1 = (com.velsazo.mijnstucommapp.views.DropdownCard) bindings[9];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        // Attaches the included card binding as a child of this one. Changes reported for it
        // arrive in onFieldChange as slot 1.
        setContainedBinding(this.summaryView);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        mCallback1 = new RefreshListener(this, 1);
        mCallback3 = new ClickListenerCallback(this, 3);
        mCallback2 = new ClickListenerCallback(this, 2);
        // Full rebind on creation, which also invalidates the included card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 study progress, 0x2 included card, 0x4 selected index, 0x8
                // refreshing, 0x10 loading, 0x20 expanded, 0x40 filter list, 0x80 and 0x100 the
                // two connection-state slots, 0x200 study program wrapper, 0x400 course list,
                // 0x800 title count, 0x1000 view model, 0x2000 full rebind. Assigning 0x2000 alone
                // is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x2000L;
        }
        // The included card keeps its own dirty state, so it has to be invalidated separately.
        summaryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts too, because it is only flushed at the end of
        // this binding's executeBindings.
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This layout has a single variable; any other id returns false.
        if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 makes every read block run, because each mask except the one guarded by
            // 0x2000 alone includes it.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included card. Without an owner, LiveData registrations on
        // either binding receive no updates.
        super.setLifecycleOwner(lifecycleOwner);
        summaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so each case must match the slot used there; for example, slot 4 is the LiveData
        // returned by getEmptyState. Unknown slots return false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeStudyProgress((androidx.lifecycle.MutableLiveData<com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress>) object, fieldId);
            case 1 :
                return onChangeCardPlaceholder((app.databinding.ContentCardBinding) object, fieldId);
            case 2 :
                return onChangeSelectedIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeExpanded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeFilterList((androidx.lifecycle.LiveData<java.util.List<dropdown.DropdownSection>>) object, fieldId);
            case 7 :
                return onChangeVisibilityState((androidx.lifecycle.LiveData<app.bindingadapters.NavigationViewModel.ConnectionState>) object, fieldId);
            case 8 :
                return onChangeVisibilityStateSecond((androidx.lifecycle.LiveData<app.bindingadapters.NavigationViewModel.ConnectionState>) object, fieldId);
            case 9 :
                return onChangeStudyProgramWrapper((androidx.lifecycle.MediatorLiveData<com.velsazo.mijnstucommapp.models.studyprogress.StudyProgramWrapper>) object, fieldId);
            case 10 :
                return onChangeCourseList((androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.models.studyprogress.Course>>) object, fieldId);
            case 11 :
                return onChangeTitleCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStudyProgress(androidx.lifecycle.MutableLiveData<com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress> ViewModelStudyProgress, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Only then is the bit set and
        // true returned, so a rebind follows; the handlers below work the same way with their own
        // bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardPlaceholder(app.databinding.ContentCardBinding CardPlaceholderBinding, int fieldId) {
        // Bit 0x2 is set when the included card reports a change. No read block in executeBindings
        // checks 0x2 (mask 0x3ffd leaves it out), so its only effect is a rebind that ends in
        // flushing summaryView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpanded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterList(androidx.lifecycle.LiveData<java.util.List<dropdown.DropdownSection>> ViewModelFilterList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityState(androidx.lifecycle.LiveData<app.bindingadapters.NavigationViewModel.ConnectionState> ViewModelVisibilityState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityStateSecond(androidx.lifecycle.LiveData<app.bindingadapters.NavigationViewModel.ConnectionState> ViewModelVisibilityStateSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyProgramWrapper(androidx.lifecycle.MediatorLiveData<com.velsazo.mijnstucommapp.models.studyprogress.StudyProgramWrapper> ViewModelStudyProgramWrapper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseList(androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.models.studyprogress.Course>> ViewModelCourseList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTitleCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock. A change that arrives while views are being
        // updated then sets a fresh bit and is bound on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudyProgressDetailViewModel viewModel = mViewModel;
        LiveData<StudyProgress> viewModelProgressInfo = null;
        StudyProgress viewModelProgressInfoGetValue = null;
        java.lang.String viewModelProgressInfoStudyGetValue = null;
        java.lang.String viewModelProgressInfoDescriptionGetValue = null;
        java.lang.String viewModelProgressInfoLongNameGetValue = null;
        LiveData<java.lang.Integer> viewModelSelectedIndex = null;
        java.lang.Integer viewModelSelectedIndexGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedIndexGetValue = 0;
        LiveData<java.lang.Boolean> viewModelRefreshing = null;
        java.lang.Boolean viewModelRefreshingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue = false;
        LiveData<java.lang.Boolean> viewModelExpanded = null;
        java.lang.Boolean viewModelExpandedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelExpandedGetValue = false;
        int viewModelExpandedViewVISIBLEViewGONE = 0;
        LiveData<List<DropdownSection>> viewModelFilterList = null;
        List<DropdownSection> viewModelFilterListGetValue = null;
        LiveData<NavigationViewModel.ConnectionState> viewModelVisibilityState = null;
        NavigationViewModel.ConnectionState viewModelVisibilityStateGetValue = null;
        boolean viewModelVisibilityStateDONTSHOW = false;
        int viewModelVisibilityStateDONTSHOWViewGONEViewVISIBLE = 0;
        LiveData<NavigationViewModel.ConnectionState> viewModelVisibilityStateSecond = null;
        NavigationViewModel.ConnectionState viewModelVisibilityStateSecondGetValue = null;
        boolean viewModelVisibilityStateSecondNotDONTSHOW = false;
        int viewModelVisibilityStateSecondNotDONTSHOWViewGONEViewVISIBLE = 0;
        LiveData<StudyProgramWrapper> viewModelStudyProgramWrapper = null;
        StudyProgramWrapper viewModelStudyProgramWrapperGetValue = null;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueNot = false;
        int viewModelTitleCountValue = 0;
        int viewModelParallaxOffset = 0;
        LiveData<List<Course>> viewModelCourseList = null;
        List<Course> viewModelCourseListGetValue = null;
        LiveData<java.lang.Integer> viewModelTitleCount = null;
        java.lang.Integer viewModelTitleCountGetValue = null;

        // 0x3ffd covers every bit from 0x1 to 0x2000 except 0x2, so a change only in the included
        // card skips this whole read section.
        if ((dirtyFlags & 0x3ffdL) != 0) {

                // Each group below runs when its own bit, the view model bit 0x1000 or the
                // full-rebind bit 0x2000 is set.
                if ((dirtyFlags & 0x3001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.progressInfo
                            viewModelProgressInfo = viewModel.getStudyProgress();
                        }
                        // Called even with a null LiveData, so the slot drops any LiveData taken
                        // from a previous view model and stops observing it.
                        updateLiveDataRegistration(0, viewModelProgressInfo);


                        if (viewModelProgressInfo != null) {
                            // read viewModel.progressInfo.getValue()
                            viewModelProgressInfoGetValue = viewModelProgressInfo.getValue();
                        }

                        // With no view model, no LiveData or no value yet, all three texts stay
                        // null and the text views are cleared.
                        if (viewModelProgressInfoGetValue != null) {
                            // read viewModel.progressInfo.getValue().study
                            viewModelProgressInfoStudyGetValue = viewModelProgressInfoGetValue.getStudy();
                            // read viewModel.progressInfo.getValue().description
                            viewModelProgressInfoDescriptionGetValue = viewModelProgressInfoGetValue.getDescription();
                            // read viewModel.progressInfo.getValue().longName
                            viewModelProgressInfoLongNameGetValue = viewModelProgressInfoGetValue.getLongName();
                        }
                }
                // The selected index feeds only the dropdown's bindSelectedIndex below.
                if ((dirtyFlags & 0x3004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedIndex
                            viewModelSelectedIndex = viewModel.getSelectedIndex();
                        }
                        updateLiveDataRegistration(2, viewModelSelectedIndex);


                        if (viewModelSelectedIndex != null) {
                            // read viewModel.selectedIndex.getValue()
                            viewModelSelectedIndexGetValue = viewModelSelectedIndex.getValue();
                        }

                        // safeUnbox turns a null Integer into 0, so the dropdown receives index 0
                        // until a value arrives.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedIndexGetValue = ViewDataBinding.safeUnbox(viewModelSelectedIndexGetValue);
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelRefreshing = viewModel.loading;
                        }
                        updateLiveDataRegistration(3, viewModelRefreshing);


                        if (viewModelRefreshing != null) {
                            // read viewModel.refreshing.getValue()
                            viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                        }

                        // A null Boolean unboxes to false, which turns the refresh spinner off.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelExpanded = viewModel.getHasData();
                        }
                        updateLiveDataRegistration(5, viewModelExpanded);


                        if (viewModelExpanded != null) {
                            // read viewModel.expanded.getValue()
                            viewModelExpandedGetValue = viewModelExpanded.getValue();
                        }

                        androidxDatabindingViewDataBindingSafeUnboxViewModelExpandedGetValue = ViewDataBinding.safeUnbox(viewModelExpandedGetValue);
                    // The extra bits 0x4000 and 0x8000 are set only in the local copy to record
                    // the branch taken; no check in this method reads them.
                    if((dirtyFlags & 0x3020L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelExpandedGetValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // A null or false value from getHasData hides the dropdown card (GONE), and
                    // true shows it.
                    viewModelExpandedViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelExpandedGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.filterList
                            viewModelFilterList = viewModel.getSections();
                        }
                        updateLiveDataRegistration(6, viewModelFilterList);


                        if (viewModelFilterList != null) {
                            // read viewModel.filterList.getValue()
                            viewModelFilterListGetValue = viewModelFilterList.getValue();
                        }
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visibilityState
                            viewModelVisibilityState = viewModel.getConnectionState();
                        }
                        updateLiveDataRegistration(7, viewModelVisibilityState);


                        if (viewModelVisibilityState != null) {
                            // read viewModel.visibilityState.getValue()
                            viewModelVisibilityStateGetValue = viewModelVisibilityState.getValue();
                        }

                        // Reference comparison on the enum. A null state counts as not DONT_SHOW,
                        // so the summary card stays visible.
                        viewModelVisibilityStateDONTSHOW = (viewModelVisibilityStateGetValue) == (NavigationViewModel.ConnectionState.DONT_SHOW);
                    if((dirtyFlags & 0x3080L) != 0) {
                        if(viewModelVisibilityStateDONTSHOW) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    viewModelVisibilityStateDONTSHOWViewGONEViewVISIBLE = viewModelVisibilityStateDONTSHOW ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visibilityState
                            viewModelVisibilityStateSecond = viewModel.getConnectionState();
                        }
                        // Kept in its own slot 8 and bit 0x100, separate from slot 7, so each of
                        // the two visibility results has its own dirty bit and mask.
                        updateLiveDataRegistration(8, viewModelVisibilityStateSecond);


                        if (viewModelVisibilityStateSecond != null) {
                            // read viewModel.visibilityState.getValue()
                            viewModelVisibilityStateSecondGetValue = viewModelVisibilityStateSecond.getValue();
                        }

                        // Same getConnectionState source with the opposite test, so mboundView10
                        // shows exactly when the summary card is hidden. DONT_SHOW gives summary
                        // GONE and mboundView10 VISIBLE; any other value, null included, gives the
                        // reverse.
                        viewModelVisibilityStateSecondNotDONTSHOW = (viewModelVisibilityStateSecondGetValue) != (NavigationViewModel.ConnectionState.DONT_SHOW);
                    if((dirtyFlags & 0x3100L) != 0) {
                        if(viewModelVisibilityStateSecondNotDONTSHOW) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    viewModelVisibilityStateSecondNotDONTSHOWViewGONEViewVISIBLE = viewModelVisibilityStateSecondNotDONTSHOW ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // Mask 0x3210 includes 0x10 as well as 0x200 because the loading LiveData in slot
                // 4 is derived from the wrapper's value. A new wrapper value fetches a fresh
                // LiveData from getEmptyState, and a change in that LiveData re-reads the wrapper
                // too.
                if ((dirtyFlags & 0x3210L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.studyProgramWrapper
                            viewModelStudyProgramWrapper = viewModel.getStudyProgramWrapper();
                        }
                        updateLiveDataRegistration(9, viewModelStudyProgramWrapper);


                        if (viewModelStudyProgramWrapper != null) {
                            // read viewModel.studyProgramWrapper.getValue()
                            viewModelStudyProgramWrapperGetValue = viewModelStudyProgramWrapper.getValue();
                        }

                        if (viewModel != null) {
                            // read viewModel.getLoading(viewModel.studyProgramWrapper.getValue())
                            viewModelLoading = viewModel.getEmptyState(viewModelStudyProgramWrapperGetValue);
                        }
                        // Registering slot 4 on each pass replaces the LiveData observed before,
                        // so only the one matching the current wrapper value is watched.
                        updateLiveDataRegistration(4, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.getLoading(viewModel.studyProgramWrapper.getValue()).getValue()
                            viewModelLoadingGetValue = viewModelLoading.getValue();
                        }

                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueNot = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
                }
                // These two values come from plain method calls, not LiveData. They are re-read
                // only when the view model itself changes or on a full rebind, and a change inside
                // the view model does not update them.
                if ((dirtyFlags & 0x3000L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.getTitleCountValue()
                        viewModelTitleCountValue = viewModel.getIconColor();
                        // read viewModel.getParallaxOffset(R.dimen.header_default_2_lines_transparent_header_overlay)
                        viewModelParallaxOffset = viewModel.getDimensionWithStatusBar(R.dimen.header_default_2_lines_transparent_header_overlay);
                    }
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.courseList
                            viewModelCourseList = viewModel.getCourses();
                        }
                        updateLiveDataRegistration(10, viewModelCourseList);


                        if (viewModelCourseList != null) {
                            // read viewModel.courseList.getValue()
                            viewModelCourseListGetValue = viewModelCourseList.getValue();
                        }
                }
                // getPlaceholder's value later goes to the summary card's setAccentColor. Its bit
                // 0x800 is separate from 0x3000, which covers the non-LiveData setCount.
                if ((dirtyFlags & 0x3800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleCount
                            viewModelTitleCount = viewModel.getPlaceholder();
                        }
                        updateLiveDataRegistration(11, viewModelTitleCount);


                        if (viewModelTitleCount != null) {
                            // read viewModel.titleCount.getValue()
                            viewModelTitleCountGetValue = viewModelTitleCount.getValue();
                        }
                }
        }
        // One-time setup on a full rebind. The callbacks read mViewModel at event time, so a later
        // view model change needs no reinstall.
        if ((dirtyFlags & 0x2000L) != 0) {

            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconClickRunnable(this.header, mCallback2);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            com.velsazo.mijnstucommapp.views.DropdownCard.bindCardClickRunnable(this.mboundView1, mCallback3);
            // The drawable is resolved from the included card's own context.
            this.summaryView.setIcon(AppCompatResources.getDrawable(this.summaryView.getRoot().getContext(), R.drawable.ic_study_progress));
            this.summaryView.setRatio(this.summaryView.getRoot().getResources().getDimension(R.dimen.zero_dp));
            this.refreshLayout.setOnRefreshListener(mCallback1);
        }
        // View updates follow, each under the same mask as the read that produced its value, so a
        // view whose inputs did not change is left untouched.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.mboundView10.setVisibility(viewModelVisibilityStateSecondNotDONTSHOWViewGONEViewVISIBLE);
        }
        // With no view model both values stay 0, so the spacer height and the count are set to 0.
        if ((dirtyFlags & 0x3000L) != 0) {

            BindingAdapters.setHeight(this.mboundView13, viewModelParallaxOffset);
            this.summaryView.setCount(viewModelTitleCountValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.mboundView1.setVisibility(viewModelExpandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // The dropdown receives the list value as is, including null when there is no LiveData
            // or no value yet.
            com.velsazo.mijnstucommapp.views.DropdownCard.bindLines(this.mboundView1, viewModelFilterListGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            com.velsazo.mijnstucommapp.views.DropdownCard.bindSelectedIndex(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedIndexGetValue);
        }
        if ((dirtyFlags & 0x3210L) != 0) {

            // scrollView gets the negated loading value and progressBar the value itself. A null
            // value counts as false, so the bar receives false and the scroll view true.
            BindingAdapters.setVisible(this.scrollView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueNot);
            BindingAdapters.setProgressAnimated(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.summaryView.getRoot().setVisibility(viewModelVisibilityStateDONTSHOWViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.summaryView.setAccentColor(viewModelTitleCountGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // Courses go to a static method on the fragment together with the recycler view; a
            // null list is passed through as null.
            com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailFragment.submitCourses(this.recyclerView, viewModelCourseListGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // The refreshing spinner follows slot 3, and with no view model it is turned off.
            this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelProgressInfoLongNameGetValue);
            TextViewBindingAdapter.setText(this.valueText, viewModelProgressInfoStudyGetValue);
            TextViewBindingAdapter.setText(this.hintText, viewModelProgressInfoDescriptionGetValue);
        }

        // Runs last so the included card applies the values set on it above (icon, ratio, count,
        // accent color, visibility) in the same pass. It runs even when none of this binding's
        // bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(summaryView);
    }

    @Override
    public final void onClick(int callbackId) {
        // Id 2 is the header left icon and id 3 the dropdown card. Id 1 is the swipe listener,
        // which arrives through onRefresh instead. Without a view model a click does nothing.
        switch (callbackId) {
            case 2: {
                NavigationViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    // mViewModel is read through the NavigationViewModel type here, so the left
                    // icon click calls that type's onRefresh.
                    viewModel1.onRefresh();
                }
                break;
            }
            case 3: {
                com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    viewModel1.selectStudyProgram();
                }
                break;
            }
        }
    }
    @Override
    public final void onRefresh(int callbackId) {
        com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel viewModel1 = null;
            viewModel1 = mViewModel;
            if (viewModel1 != null) {
                viewModel1.dismissLoading();
            }
    }
    /**
     * Holds all bits set until the constructor's invalidateAll assigns 0x2000.
     */
    private long mDirtyFlags = -1L;
    static {
        // Seventeen binding slots. The include entry places the card layout under the view at
        // index 4 and stores its binding at index 12, which the constructor passes on as
        // summaryView.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            4
            , new String[] {"card_placeholder_full_screen_no_margin"}
            , new int[] {12}
            , new int[] {R.layout.card_placeholder_full_screen_no_margin});
        // Views that have ids but no expressions, mapped to indices 13 to 16 so mapBindings can
        // place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_progress_detail_layout_study_programm_information, 13);
        sViewsWithIds.put(R.id.ll_progress_detail_layout_study_programm_information, 14);
        sViewsWithIds.put(R.id.iv_study_progress_circle, 15);
        sViewsWithIds.put(R.id.iv_study_progress_detail_study_programm_information, 16);
    }
}
