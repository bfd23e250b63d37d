/*
 * Binds a dashboard enrollment-progress card to a DashboardViewModel. Five LiveData values from
 * the view model are observed in slots 0 to 4, and a header binding has change callbacks in slot
 * 5; each change only sets a bit in mDirtyFlags. On the next rebind, executeBindings re-reads just
 * the values behind the set bits and applies visibility, tint, margin, title and listeners.
 * Whether there are enrollments gates most of the other values. The included header binding
 * (progressContainer) shares the lifecycle owner, invalidation and pending state, and its bindings
 * run last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardBox;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress;
import listeners.ClickListenerCallbackWithView;

import java.util.List;

public class DashboardEnrollmentBinding extends DashboardEnrollmentProgressBinding
        implements ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * Slot table for mapBindings: the root at index 0 includes the card_placeholder layout, whose
     * binding lands at index 7 of the 9-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(
                9);
        sIncludes.setIncludes(
                0,
                new String[] {"card_placeholder"},
                new int[] {7},
                new int[] {R.layout.card_placeholder});
        // dashboard_result_title has no binding expression but is still collected into slot 8, so
        // it can be passed to the base class as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_result_title, 8);
    }

    /**
     * One bit per input: 0x1 to 0x10 for LiveData slots 0 to 4, 0x20 for the header binding, 0x40
     * for the view model and 0x80 for a full refresh. It is read and written under
     * synchronized(this), and the -1 start value is replaced when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout progressLayout;
    private final Button enrollButton;
    private final View.OnClickListener enrollClickListener;
    private final View.OnClickListener retryClickListener;
    private final View.OnClickListener detailsClickListener;

    public DashboardEnrollmentBinding(DataBindingComponent component,
            View root) {
        // mapBindings walks the inflated view tree and returns the 9 tagged views and included
        // bindings in slot order.
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }
    private DashboardEnrollmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding can register, matching cases 0 to 5
        // in onFieldChange.
        super(component, root, 6
            , (CardView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[4]
            , (CardHeaderBinding) bindings[7]
            );
        // The tags served only to locate views during mapBindings, so they are cleared here.
        this.card.setTag(null);
        this.chevron.setTag(null);
        this.content2.setTag(null);
        this.content.setTag(null);
        this.progressLayout = (LinearLayout) bindings[2];
        this.progressLayout.setTag(null);
        this.enrollButton = (Button) bindings[6];
        this.enrollButton.setTag(null);
        this.progressBar.setTag(null);
        // Registers the included header binding as a child, so its bindings are tracked together
        // with this one.
        setContainedBinding(this.progressContainer);
        setRootTag(root);
        // Each listener carries a source id (2, 1, 3) that onClick switches on; all three ids lead
        // to openEnrollmentProgress.
        this.enrollClickListener = new ClickListenerCallbackWithView(this, 2);
        this.retryClickListener = new ClickListenerCallbackWithView(this, 1);
        this.detailsClickListener = new ClickListenerCallbackWithView(this, 3);
        // Sets the full-refresh bit, so the first executeBindings computes every value and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this one bit forces
                // every branch. The header binding keeps its own flags, so it is invalidated
                // separately.
                mDirtyFlags = 0x80L;
        }
        this.progressContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included header counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 58 is accepted; any other id returns false.
        if (58 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DashboardViewModel ViewModel) {
        // Setting 0x40 recomputes every value derived from the view model. 0x40 sits in all masks
        // that contain 0x80, except the listener-only block.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. A
        // handler returns true only after marking its bit, and that true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShowCard((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeResultCount((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeShowResult((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeShowProgress((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeEnrollmentList((androidx.lifecycle.MediatorLiveData<List<EnrollmentProgress>>) object, fieldId);
            case 5 :
                return onChangePlaceholder((CardHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowCard(LiveData<Boolean> ShowCard, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData reports, marks the slot dirty;
        // other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultCount(LiveData<Integer> ResultCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowResult(LiveData<Boolean> ShowResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgress(LiveData<Boolean> ShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnrollmentList(androidx.lifecycle.MediatorLiveData<List<EnrollmentProgress>> EnrollmentList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 appears in no mask of executeBindings, so a header change schedules a rebind
     * without recomputing any value of this binding.
     */
    private boolean onChangePlaceholder(CardHeaderBinding Placeholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on so the included header binding uses the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelResultCountValue = null;
        boolean viewModelIsEnrollmentEmptyValue = false;
        boolean viewModelHasEnrollments = false;
        boolean containerVisible = false;
        int viewModelIconColor = 0;
        float progressContainerMarginTop = 0f;
        boolean enrollButtonVisible = false;
        boolean viewModelShowCardValue = false;
        boolean viewModelShowResultValue = false;
        boolean cardViewVisible = false;

        // 0xdf covers every input except the header bit 0x20; the nested masks below narrow which
        // values are recomputed.
        if ((dirtyFlags & 0xdfL) != 0) {

            // This value feeds only setTitleRes. It is re-read on a slot 1 change (0x2), a new
            // view model or a full refresh.
            if ((dirtyFlags & 0xc2L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelResultCount = null;
                    if (viewModel != null) {
                        // read viewModel.enrollmentPlaceholderLive()
                        viewModelResultCount = viewModel.enrollmentPlaceholderLive();
                    }
                    // Re-registering slot 1 moves observation to the LiveData this view model
                    // returns, or drops it when the view model is null.
                    updateLiveDataRegistration(1, viewModelResultCount);

                    if (viewModelResultCount != null) {
                        // read viewModel.getResultCount().getValue()
                        viewModelResultCountValue = viewModelResultCount.getValue();
                    }
            }
            // Reads the enrollment list (observed in slot 4) and hands it to getEmptyState, whose
            // returned LiveData is observed in slot 3. Every enrollment-dependent mask is a subset
            // of 0xdd, so the result is always fresh where it is used.
            if ((dirtyFlags & 0xddL) != 0) {
                    androidx.lifecycle.LiveData<java.util.List<EnrollmentProgress>> viewModelEnrollmentProgress = null;
                    java.util.List<EnrollmentProgress> viewModelEnrollmentProgressValue = null;
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnrollmentEmpty = null;

                    if (viewModel != null) {
                        // read viewModel.getEnrollmentProgress()
                        viewModelEnrollmentProgress = viewModel.getEnrollmentProgress();
                    }
                    updateLiveDataRegistration(4, viewModelEnrollmentProgress);

                    if (viewModelEnrollmentProgress != null) {
                        // read viewModel.getEnrollmentProgress().getValue()
                        viewModelEnrollmentProgressValue = viewModelEnrollmentProgress.getValue();
                    }

                    if (viewModel != null) {
                        // read viewModel.getEmptyState(viewModel.getEnrollmentProgress().getValue())
                        viewModelIsEnrollmentEmpty = viewModel.getEmptyState(viewModelEnrollmentProgressValue);
                    }
                    updateLiveDataRegistration(3, viewModelIsEnrollmentEmpty);

                    // safeUnbox turns a null LiveData or a null value into false. With no view
                    // model the list therefore counts as not empty, and hasEnrollments becomes
                    // true.
                    viewModelIsEnrollmentEmptyValue = ViewDataBinding.safeUnbox(viewModelIsEnrollmentEmpty != null ? viewModelIsEnrollmentEmpty.getValue() : null);

                // read !viewModel.isEnrollmentEmpty(viewModel.getEnrollmentProgress().getValue()).getValue()
                viewModelHasEnrollments = !viewModelIsEnrollmentEmptyValue;
                // These derived bits choose which later blocks run: 0x200 and 0x8000 are set only
                // when there are enrollments, so enrollmentEmptyLive is read only then.
                if ((dirtyFlags & 0xdcL) != 0) {
                    if(viewModelHasEnrollments) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // 0x2000 is set only when there are enrollments, and it gates reading
                // hasManyEnrollmentsLive into slot 0.
                if ((dirtyFlags & 0xd9L) != 0) {
                    if(viewModelHasEnrollments) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xd8L) != 0) {
                    containerVisible = ViewDataBinding.safeUnbox(viewModelHasEnrollments);
                }
            }
            // Tint and top margin depend only on the view model itself, so only 0x40 or 0x80
            // recompute them.
            if ((dirtyFlags & 0xc0L) != 0) {
                    boolean viewModelHasEnrollmentBox = false;

                    if (viewModel != null) {
                        // read viewModel.getIconColor()
                        viewModelIconColor = viewModel.getIconColor();
                        // read viewModel.isNotFirstContentCard(DashboardBox.ENROLLMENT_PROGRESS)
                        viewModelHasEnrollmentBox = viewModel.isNotFirstContentCard(DashboardBox.ENROLLMENT_PROGRESS);
                    }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelHasEnrollmentBox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // When isNotFirstContentCard returns true, the content gets the
                // vertical_margin_half_between_cards dimension as its top margin; otherwise it
                // gets zero_dp.
                progressContainerMarginTop = viewModelHasEnrollmentBox
                        ? this.content.getResources().getDimension(R.dimen.vertical_margin_half_between_cards)
                        : this.content.getResources().getDimension(R.dimen.zero_dp);
            }
        }
        // Runs only when there are enrollments; the unboxed value decides whether the enroll
        // button is shown.
        if ((dirtyFlags & 0x2000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCard = null;

            if (viewModel != null) {
                // read viewModel.hasManyEnrollmentsLive()
                viewModelShowCard = viewModel.hasManyEnrollmentsLive();
            }
            updateLiveDataRegistration(0, viewModelShowCard);

            viewModelShowCardValue = ViewDataBinding.safeUnbox(viewModelShowCard != null ? viewModelShowCard.getValue() : null);
        }
        // Example: with enrollments and enrollmentEmptyLive holding true, the header root becomes
        // visible and the card is hidden; with false, the two swap.
        if ((dirtyFlags & 0x8200L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowResult = null;

            if (viewModel != null) {
                // read viewModel.enrollmentEmptyLive()
                viewModelShowResult = viewModel.enrollmentEmptyLive();
            }
            updateLiveDataRegistration(2, viewModelShowResult);

            viewModelShowResultValue = ViewDataBinding.safeUnbox(viewModelShowResult != null ? viewModelShowResult.getValue() : null);
            if((dirtyFlags & 0x8000L) != 0) {

                    // read !viewModel.showResult().getValue()
                    cardViewVisible = !viewModelShowResultValue;
            }
        }
        if ((dirtyFlags & 0xdcL) != 0) {
            // the card and the placeholder are only shown while there are enrollments
            if (!viewModelHasEnrollments) {
                viewModelShowResultValue = false;
                cardViewVisible = false;
            }
        }
        else {
            viewModelShowResultValue = false;
            cardViewVisible = false;
        }
        // Without enrollments the button stays hidden, whatever hasManyEnrollmentsLive holds.
        if ((dirtyFlags & 0xd9L) != 0 && viewModelHasEnrollments) {
            enrollButtonVisible = viewModelShowCardValue;
        }

        // The card and the header root are toggled as a pair, so at most one is visible, and
        // neither is visible when there are no enrollments.
        if ((dirtyFlags & 0xdcL) != 0) {
            BindingAdapters.setVisible(this.card, cardViewVisible);
            BindingAdapters.setVisible(this.progressContainer.getRoot(), viewModelShowResultValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The same icon color tints the chevron and is passed to the header binding.
            BindingAdapters.setImageTint(this.chevron, viewModelIconColor);
            BindingAdapters.setMarginTop(this.content, progressContainerMarginTop);
            this.progressContainer.setColor(viewModelIconColor);
        }
        // content2 is visible exactly when there are enrollments, and the progress bar receives
        // the raw empty flag.
        if ((dirtyFlags & 0xd8L) != 0) {
            BindingAdapters.setVisible(this.content2, containerVisible);
            BindingAdapters.setProgressAnimated(this.progressBar, viewModelIsEnrollmentEmptyValue);
        }
        // The listeners and the header icon never change, so they are set only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            this.content.setOnClickListener(this.retryClickListener);
            this.progressLayout.setOnClickListener(this.enrollClickListener);
            this.enrollButton.setOnClickListener(this.detailsClickListener);
            this.progressContainer.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_enrollment_progress));
        }
        if ((dirtyFlags & 0xd9L) != 0) {
            BindingAdapters.setVisible(this.enrollButton, enrollButtonVisible);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The Integer from slot 1 is passed as is, and it is null when the view model or its
            // value is missing.
            this.progressContainer.setTitleRes(viewModelResultCountValue);
        }
        // Runs the header binding's pending work now, after this pass has set its color, icon and
        // title.
        executeBindingsOn(this.progressContainer);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids 1, 2 and 3 come from the listeners on content, progressLayout and enrollButton.
        // Every case makes the same call, and none does anything while no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                DashboardViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.openEnrollmentProgress()


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openEnrollmentProgress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DashboardViewModel viewModel = this.viewModel;
                // viewModel.openEnrollmentProgress()


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openEnrollmentProgress();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                DashboardViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.openEnrollmentProgress()


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openEnrollmentProgress();
                }
                break;
            }
        }
    }
}
