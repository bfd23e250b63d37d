/*
 * Drives the report-issue screen from a TorvaLinReportIssueViewModel. It switches between a
 * progress bar and the scroll content by a sending state, enables, tints and shows or hides the
 * submit button, toggles the pull-to-refresh spinner and sizes a header overlay. It also hosts an
 * included binding, errorState, and keeps it in step by forwarding invalidation, the lifecycle
 * owner, the view model and pending-binding checks. LiveData observers report through
 * onFieldChange, while setViewModel and invalidateAll set the two high bits. executeBindings
 * clears the bits, re-registers every LiveData it reads and finally runs the child binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import androidx.databinding.adapters.Converters;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.TorvaLinReportIssueViewModel;
import com.velsazo.mijnstucommapp.models.student_support.Category;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import listeners.ClickListenerCallback;
import listeners.ClickListenerCallbackWithView;
import listeners.RefreshListener;

import java.util.List;

/**
 * Binds the report-issue screen to TorvaLinReportIssueViewModel. Each LiveData gets an
 * observer slot (0–5), and each slot maps to one bit in mDirtyFlags so that executeBindings
 * updates only the views that depend on it.
 */
public class TorvaLinReportIssueBinding2 extends TorvaLinReportIssueBinding implements ClickListenerCallbackWithView.ClickHandlerWithView,
        RefreshListener.Listener, ClickListenerCallback.ClickHandler {

    /**
     * One included form layout, placed inside the view at slot 6 (the card) and stored at slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final View overlayView;
    @Nullable
    private final View.OnClickListener onBackClickListener;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    @Nullable
    private final Runnable headerRunnable;
    /**
     * Bits 0x1–0x20 follow observer slots 0–5, 0x40 marks a new view model and 0x80 a full rebind.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(6, new String[]{"student_support_report_issue_form"},
                new int[]{8}, new int[]{R.layout.student_support_report_issue_form});
        sViewsWithIds = null;
    }

    public TorvaLinReportIssueBinding2(@NonNull DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // The nine slots run from 0 to 8: the coordinator root, refreshLayout, header,
        // progressBar, scrollView, the overlay view, card, submitButton and the included
        // errorState binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    private TorvaLinReportIssueBinding2(DataBindingComponent bindingComponent,
                                              View root,
                                              Object[] bindings) {
        // The 6 is the number of observer slots, matching cases 0–5 in onFieldChange.
        super(bindingComponent, root, 6,
                (Button) bindings[7],
                (CustomHeader) bindings[2],
                (CardView) bindings[6],
                (NestedScrollViewWithTransparentHeader) bindings[4],
                (ProgressBar) bindings[3],
                (SwipeRefreshLayout) bindings[1],
                (TorvaLinReportIssueItemBinding) bindings[8]);

        mDirtyFlags = -1L;
        submitButton.setTag(null);
        header.setTag(null);
        card.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        overlayView = (View) bindings[5];
        overlayView.setTag(null);
        scrollView.setTag(null);
        progressBar.setTag(null);
        refreshLayout.setTag(null);
        // Registers errorState as a child of this binding. hasPendingBindings, invalidateAll and
        // executeBindings below also drive that child.
        setContainedBinding(errorState);
        setRootTag(root);

        // Ids 3, 1 and 2 are handed back to onClick and onRefresh. Each of those methods serves
        // one source, so they ignore the id.
        onBackClickListener = new ClickListenerCallbackWithView(this, 3);
        onRefreshListener = new RefreshListener(this, 1);
        headerRunnable = new ClickListenerCallback(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with work pending counts as pending for the whole screen.
        if (errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, and every mask in executeBindings includes 0x80, so a full rebind
            // refreshes every view.
            mDirtyFlags = 128;
        }
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slots 0–3 and 5 are LiveData from the view model. Slot 4 listens to the included
                // form binding.
                return onChangeCategories((androidx.lifecycle.MediatorLiveData<List<Category>>) object, fieldId);
            case 1:
                return onChangeIsSubmitting((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeIsSending((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeFormLayout((TorvaLinReportIssueItemBinding) object, fieldId);
            case 5:
                return onChangeCanSubmit((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFormLayout(TorvaLinReportIssueItemBinding FormLayout, int fieldId) {
        // Only fieldId 0 marks the bit and returns true so that a rebind follows. Any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests 0x10, so a pass started by this bit only
                // reaches the unconditional executeBindingsOn(errorState) at the end.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCategories(androidx.lifecycle.MediatorLiveData<List<Category>> Categories, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Feeds the 0xc5 group, because the categories value is the input to the sending
                // state.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsSubmitting(androidx.lifecycle.MutableLiveData<Boolean> IsSubmitting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanSubmit(LiveData<Boolean> CanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsSending(LiveData<Boolean> IsSending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Same 0xc5 group as categories: the scroll content and the progress bar depend on
                // it.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its LiveData observers follow the same lifecycle.
        errorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((TorvaLinReportIssueViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onRefresh(int sourceId) {
        TorvaLinReportIssueViewModel ViewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (ViewModel) != null;
        if (viewModelJavaLangObjectNull) {
            ViewModel.onRefresh();
        }
    }

    public void setViewModel(@Nullable TorvaLinReportIssueViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x40 is part of every view-model-dependent mask, so each LiveData is read and
            // re-registered from the new view model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, android.view.View callbackArg_0) {
        TorvaLinReportIssueViewModel ViewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (ViewModel) != null;
        // Bound to the submit button in executeBindings and forwards to onSubmitClicked.
        if (viewModelJavaLangObjectNull) {
            ViewModel.onSubmitClicked();
        }
    }

    @Override
    public final void onClick(int sourceId) {
        NavigationViewModel ViewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (ViewModel) != null;
        if (viewModelJavaLangObjectNull) {
            // The header's left-icon runnable ends here and fires the view model's back event.
            ViewModel.backEvent.call();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so changes that arrive during this pass trigger a
            // later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxCategoryJavaUtilListSizeInt6 = false;
        java.util.List viewModelCategoryJavaUtilList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSendingJavaLangBoolean = false;
        java.lang.Boolean viewModelGetSendingStateGetValue = null;
        TorvaLinReportIssueViewModel viewModel = this.viewModel;
        boolean isLoadingJavaLangBooleanSafeUnbox = false;
        java.lang.Boolean viewModelIsLoading_getValue = null;
        int viewModelEndPaddingR1Dimenheader_default_2_lines_transparent_header_overlay = 0;
        boolean canSubmitJavaLangBooleanSafeUnbox = false;
        java.lang.Boolean viewModelCanSubmit_getValue = null;
        int submitButtonAndroidColorViewModelIsSubmittingViewDefault_blueViewDisabled_gray = 0;
        boolean isSubmittingJavaLangBooleanSafeUnbox = false;
        java.lang.Boolean viewModelIsSubmitting_getValue2 = null;
        int viewModelIsSubmittingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData viewModelCategories = null;
        androidx.lifecycle.LiveData viewModelGetSendingStateIFJavaUtilListCategoryNilJavaUtilList = null;
        androidx.lifecycle.LiveData viewModelIsSubmitting = null;
        androidx.lifecycle.LiveData viewModelIsLoading = null;
        androidx.lifecycle.LiveData viewModelCanSubmit = null;

        // 0xc5 covers categories (0x1), the sending state (0x4), the view model and a full rebind.
        // The categories value is read first because it is the argument for the sending-state
        // LiveData.
        if ((dirtyFlags & 0xc5L) != 0) {


                if (viewModel != null) {
                    // read viewModel.categories
                    viewModelCategories = viewModel.getCategories();
                }
                // Re-registering on every pass moves slot 0's observer to the current view model's
                // LiveData, and a null view model clears it.
                updateLiveDataRegistration(0, viewModelCategories);


                if (viewModelCategories != null) {
                    // read viewModel.categories.getValue()
                    viewModelCategoryJavaUtilList = (java.util.List) viewModelCategories.getValue();
                }


                if (viewModel != null) {
                    // read viewModel.getSendingState(viewModel.categories.getValue())
                    viewModelGetSendingStateIFJavaUtilListCategoryNilJavaUtilList = viewModel.getEmptyState(viewModelCategoryJavaUtilList);
                }
                // Each pass may get a different LiveData for a new categories list, so slot 2 is
                // re-registered to follow the latest one.
                updateLiveDataRegistration(2, viewModelGetSendingStateIFJavaUtilListCategoryNilJavaUtilList);


                // read viewModel.getSendingState(viewModel.categories.getValue()).getValue()
                if (viewModelGetSendingStateIFJavaUtilListCategoryNilJavaUtilList != null) {
                    viewModelGetSendingStateGetValue = (java.lang.Boolean) viewModelGetSendingStateIFJavaUtilListCategoryNilJavaUtilList.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSendingState(viewModel.categories.getValue()).getValue())
                androidxDatabindingViewDataBindingSafeUnboxIsSendingJavaLangBoolean = ViewDataBinding.safeUnbox(viewModelGetSendingStateGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSendingState(viewModel.categories.getValue()).getValue())
                androidxDatabindingViewDataBindingSafeUnboxCategoryJavaUtilListSizeInt6 = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsSendingJavaLangBoolean);

        }
        // 0xc2 covers the submitting flag (0x2), the view model and a full rebind.
        if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSubmitting
                    viewModelIsSubmitting = viewModel.online;
                }
                updateLiveDataRegistration(1, viewModelIsSubmitting);


                if (viewModelIsSubmitting != null) {
                    // read viewModel.isSubmitting.getValue()
                    viewModelIsSubmitting_getValue2 = (java.lang.Boolean) viewModelIsSubmitting.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubmitting.getValue())
                isSubmittingJavaLangBooleanSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsSubmitting_getValue2);
            if((dirtyFlags & 0xc2L) != 0) {
                if(isSubmittingJavaLangBooleanSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubmitting.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsSubmittingViewVISIBLEViewGONE = isSubmittingJavaLangBooleanSafeUnbox ? View.VISIBLE : View.GONE;

        }
        // 0xc8 covers the loading flag (0x8), the view model and a full rebind.
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.loading;
                }
                updateLiveDataRegistration(3, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoading_getValue = (java.lang.Boolean) viewModelIsLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                isLoadingJavaLangBooleanSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsLoading_getValue);

        }
        // 0xe0 covers canSubmit (0x20), the view model and a full rebind.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.canSubmit
                    viewModelCanSubmit = viewModel.isFormValid();
                }
                updateLiveDataRegistration(5, viewModelCanSubmit);


                if (viewModelCanSubmit != null) {
                    // read viewModel.canSubmit.getValue()
                    viewModelCanSubmit_getValue = (java.lang.Boolean) viewModelCanSubmit.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSubmit.getValue())
                canSubmitJavaLangBooleanSafeUnbox = ViewDataBinding.safeUnbox(viewModelCanSubmit_getValue);
            if((dirtyFlags & 0xe0L) != 0) {
                if(canSubmitJavaLangBooleanSafeUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSubmit.getValue()) ? @color/default_blue : @color/disabled_gray
                submitButtonAndroidColorViewModelIsSubmittingViewDefault_blueViewDisabled_gray = ViewDataBinding.getColorFromResource(submitButton, canSubmitJavaLangBooleanSafeUnbox ? R.color.default_blue : R.color.disabled_gray);

        }

        // 0xc0 means the value depends only on which view model is bound. With no view model it
        // stays 0, so the overlay's height becomes 0.
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.getDimensionWithStatusBar(R.dimen.header_default_2_lines_transparent_header_overlay)
                viewModelEndPaddingR1Dimenheader_default_2_lines_transparent_header_overlay = viewModel
                        .getDimensionWithStatusBar(R.dimen.header_default_2_lines_transparent_header_overlay);
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {
            // setBackgroundTintList is only called from API 21 upward. On older builds only the
            // enabled state changes.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.submitButton.setBackgroundTintList(Converters.convertColorToColorStateList(submitButtonAndroidColorViewModelIsSubmittingViewDefault_blueViewDisabled_gray));
            }
            submitButton.setEnabled(canSubmitJavaLangBooleanSafeUnbox);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            submitButton.setVisibility(viewModelIsSubmittingViewVISIBLEViewGONE);
        }
        // These listeners and the header icon depend on nothing observable, so only a full rebind
        // (0x80) sets them.
        if ((dirtyFlags & 0x80L) != 0) {

            submitButton.setOnClickListener(onBackClickListener);
            CustomHeader.bindLeftIconClickRunnable(header, headerRunnable);
            header.setIconLeft(R.drawable.ic_chevron_left);
            CustomHeader.bindLeftIconDescription(header, R.string.access_content_description_icon_back);
            refreshLayout.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            BindingAdapters.setHeight(this.overlayView, viewModelEndPaddingR1Dimenheader_default_2_lines_transparent_header_overlay);
            // The child gets the view model before executeBindingsOn below, so its pass in this
            // frame sees the new value.
            this.errorState.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            BindingAdapters.setVisible(this.scrollView, androidxDatabindingViewDataBindingSafeUnboxCategoryJavaUtilListSizeInt6);
            BindingAdapters.setProgressAnimated(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxIsSendingJavaLangBoolean);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.refreshLayout.setRefreshing(isLoadingJavaLangBooleanSafeUnbox);
        }
        // Runs on every pass. The child's own dirty flags decide whether it does any work.
        ViewDataBinding.executeBindingsOn(this.errorState);
    }

}
