/*
 * Binds a study progress card to one StudyProgress item and a StudyProgressOverviewViewModel. The
 * view model formats the item's points, average and percentage into text, decides which charts,
 * containers and centre icon are visible, and supplies the dropdown's lines through a LiveData
 * list plus the selected index. Setters and the LiveData observer set bits in mDirtyFlags;
 * executeBindings takes and clears them and updates only the affected views. A tap on the dropdown
 * card runs the single Runnable, which asks the view model to select this card's StudyProgress.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.bindingadapters.BindingAdapters;
import dropdown.DropdownSection;
import listeners.ClickListenerCallback;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressOverviewViewModel;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressPieChart;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.mijnstucommapp.views.DropdownCard;

import java.util.List;

/**
 * Implements the Runnable click handler so the dropdown card's tap reaches onClick with source id
 * 1.
 */
public class StudyProgressBindingImpl extends StudyProgressProgramCardBinding implements ClickListenerCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The three pie charts have ids but no expressions; mapBindings puts them at indices 12 to 14
     * and they are passed to the base class fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Runnable bound to the dropdown card, carrying source id 1; onClick does not read the id.
     */
    @Nullable
    private final Runnable mCallback5;
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout containerTop;
    @NonNull
    private final DropdownCard dropdownCard;
    @NonNull
    private final LinearLayout containerBottom;
    @NonNull
    private final LinearLayout containerExtra;
    // Stateful
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.sppc_study_progress_achieved_ec, 12);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.sppc_study_progress_percentage, 13);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.sppc_study_progress_average, 14);
    }

    public StudyProgressBindingImpl(@NonNull DataBindingComponent
                                            bindingComponent, @NonNull
                                            View root) {
        // Fills a 15-slot array: tagged views at indices 0 to 11 and the three charts from
        // sViewsWithIds at 12 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private StudyProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed LiveData fields: the subject list at local id 0.
        super(bindingComponent, root, 1
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[8]
        , (RelativeLayout) bindings[3]
        , (StudyProgressPieChart) bindings[12]
        , (StudyProgressPieChart) bindings[14]
        , (StudyProgressPieChart) bindings[13]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[9]
        );
        this.icon.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.containerTop = (LinearLayout) bindings[1];
        this.containerTop.setTag(null);
        this.dropdownCard = (DropdownCard) bindings[2];
        this.dropdownCard.setTag(null);
        this.containerBottom = (LinearLayout) bindings[5];
        this.containerBottom.setTag(null);
        this.containerExtra = (LinearLayout) bindings[7];
        this.containerExtra.setTag(null);
        this.layout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListenerCallback(this, 1);
        // Replaces the initial -1 with 0x10, which every mask in executeBindings includes, so the
        // first pass binds all views and attaches the card click.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bits: 0x1 subject list LiveData, 0x2 studyProgress, 0x8 viewModel, 0x10 full invalidate.
        // Only local field 0 is observed; its change sets 0x1 and returns true so a rebind is
        // scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeSubjectList((LiveData<List<DropdownSection>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubjectList(LiveData<List<DropdownSection>> SubjectList, int fieldId) {
        // fieldId 0 is the whole-value change reported by a LiveData observer; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable ids: 51 study progress, 17 highlighted, 58 view model
        if (51 == variableId) {
            setStudyProgress((StudyProgress) variable);
        } else if (17 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (58 == variableId) {
            setViewModel((StudyProgressOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHighlighted(@Nullable Boolean Highlighted) {
        // Stores the value only; it sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.highlighted = Highlighted;
    }

    @Override
    public void setStudyProgress(@Nullable StudyProgress StudyProgress) {
        this.studyProgress = StudyProgress;
        synchronized (this) {
            // 0x2 is inside masks 0x1a and 0x1b but not 0x18 or 0x19, so a new item re-runs the
            // item-based formatting and visibility without re-reading the view-model-only values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StudyProgressOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is inside every value mask, so a new view model refreshes all views and
            // re-registers the subject list LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock so changes made during this pass schedule a
        // further one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field studyProgress
        StudyProgress studyProgress = this.studyProgress;
        // field viewModel
        StudyProgressOverviewViewModel viewModel = this.viewModel;
        // field viewModelFormatPointsStudyProgress
        String viewModelFormatPointsStudyProgress = null;
        // field viewModelHasPointsDataStudyProgress
        boolean viewModelHasPointsDataStudyProgress = false;
        // field viewModelShouldShowAverageChartStudyProgress
        boolean viewModelShouldShowAverageChartStudyProgress = false;
        // field viewModelFormatAverageResultStudyProgress
        String viewModelFormatAverageResultStudyProgress = null;
        // field viewModelIndexOfProgrammeStudyProgress
        int viewModelIndexOfProgrammeStudyProgress = 0;
        // field viewModelFormatPercentageStudyProgress
        String viewModelFormatPercentageStudyProgress = null;
        // !viewModel.shouldShowProgressChart()
        boolean progressChartHidden = false;
        int leftContainerVisibility = 0;
        int rightContainerVisibility = 0;
        // field viewModelGetLogoDrawable
        Drawable viewModelGetLogoDrawable = null;
        int layoutVisibility = 0;
        int iconVisibility = 0;
        int containerBottomVisibility = 0;
        // field viewModelSubjectListGet
        List<DropdownSection> viewModelSubjectListGet = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            // Every call here takes studyProgress, so these re-run when the item or view model
            // changes. With no view model the defaults stay: null texts, index 0 and false flags,
            // which leave the progress and average charts treated as off.
            if ((dirtyFlags & 0x1aL) != 0) {
                boolean viewModelShouldShowProgressChart = false;
                if (viewModel != null) {
                    viewModelFormatPointsStudyProgress = viewModel.formatPoints(studyProgress);
                    viewModelHasPointsDataStudyProgress = viewModel.hasPointsData(studyProgress);
                    viewModelShouldShowProgressChart = viewModel.shouldShowProgressChart();
                    viewModelShouldShowAverageChartStudyProgress = viewModel.shouldShowAverageChart(studyProgress);
                    viewModelFormatAverageResultStudyProgress = viewModel.formatAverageResult(studyProgress);
                    viewModelIndexOfProgrammeStudyProgress = viewModel.indexOfProgramme(studyProgress);
                    viewModelFormatPercentageStudyProgress = viewModel.formatPercentage(studyProgress);
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= viewModelShouldShowProgressChart ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelShouldShowAverageChartStudyProgress ? 0x40000L : 0x20000L;
                }


                // Kept for the extra container's visibility, worked out after this block.
                progressChartHidden = !viewModelShouldShowProgressChart;
                // read viewModel.shouldShowAverageChart(studyProgress) ? View.VISIBLE : View.GONE
                leftContainerVisibility = ((viewModelShouldShowAverageChartStudyProgress) ? (View.VISIBLE) : (View.GONE));
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (progressChartHidden) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // GONE only when the view model or invalidate bits are set and the progress chart
                // is off. The value is applied only under mask 0x18, so on an item-only change it
                // is computed but not written to the view.
                rightContainerVisibility = (dirtyFlags & 0x18L) != 0 && !viewModelShouldShowProgressChart ? View.GONE : View.VISIBLE;
            }
            // Reads that do not depend on the item, re-run only for the view model or
            // full-invalidate bits.
            if ((dirtyFlags & 0x18L) != 0) {
                boolean viewModelShouldShowStudyChart = false;
                boolean viewModelShouldShowCenterImage = false;
                if (viewModel != null) {
                    viewModelShouldShowStudyChart = viewModel.shouldShowStudyChart();
                    // Example: shouldShowCenterImage true shows the icon and hides
                    // containerBottom, false does the reverse, so exactly one of the two is
                    // visible.
                    viewModelShouldShowCenterImage = viewModel.shouldShowCenterImage();
                    viewModelGetLogoDrawable = viewModel.getLogoDrawable();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= viewModelShouldShowStudyChart ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelShouldShowCenterImage) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.shouldShowStudyChart() ? View.VISIBLE : View.GONE
                layoutVisibility = ((viewModelShouldShowStudyChart) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.shouldShowCenterImage() ? View.GONE : View.VISIBLE
                containerBottomVisibility = ((viewModelShouldShowCenterImage) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.shouldShowCenterImage() ? View.VISIBLE : View.GONE
                iconVisibility = ((viewModelShouldShowCenterImage) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs when the subject list, view model or full-invalidate bit changed.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.SubjectList
                LiveData<List<DropdownSection>> viewModelSubjectList = null;

                if (viewModel != null) {
                    // read viewModel.SubjectList
                    viewModelSubjectList = viewModel.getProgrammeItems();
                }


                updateLiveDataRegistration(0, viewModelSubjectList);


                if (viewModelSubjectList != null) {
                    // read viewModel.SubjectList.getValue()
                    viewModelSubjectListGet = viewModelSubjectList.getValue();
                }
            }
        }
        // viewModel.shouldShowProgressChart() is false and viewModel.shouldShowAverageChart(studyProgress) is false
        boolean viewModelShouldShowProgressChartViewExtraContainerGONE = false;
        // Bit 0x100 is set above only when the progress chart is hidden, so only then does the
        // GONE flag start as the negated average-chart flag.
        if ((dirtyFlags & 0x100L) != 0) {
            viewModelShouldShowProgressChartViewExtraContainerGONE = !viewModelShouldShowAverageChartStudyProgress;
        }

        int containerExtraVisibility = 0;
        if ((dirtyFlags & 0x1aL) != 0) {
            // Net result: containerExtra is GONE only when both charts are off. Example: progress
            // false and average false gives GONE; progress true, or average true, gives VISIBLE.
            if (!progressChartHidden) {
                viewModelShouldShowProgressChartViewExtraContainerGONE = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModelShouldShowProgressChartViewExtraContainerGONE) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            containerExtraVisibility =
                    viewModelShouldShowProgressChartViewExtraContainerGONE ? View.GONE : View.VISIBLE;
        }
        // Applies the view-model-only values: centre icon drawable and visibility, right
        // container, bottom container and chart layout.
        if ((dirtyFlags & 0x18L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelGetLogoDrawable);
            this.icon.setVisibility(iconVisibility);
            this.rightContainer.setVisibility(rightContainerVisibility);
            this.containerBottom.setVisibility(containerBottomVisibility);
            this.layout.setVisibility(layoutVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.leftContainer.setVisibility(leftContainerVisibility);
            BindingAdapters.setVisible(this.containerTop, viewModelHasPointsDataStudyProgress);
            // Selects the dropdown line at the index the view model gives for this item, 0 when no
            // view model is set.
            DropdownCard.bindSelectedIndex(this.dropdownCard, viewModelIndexOfProgrammeStudyProgress);
            this.containerExtra.setVisibility(containerExtraVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelFormatPointsStudyProgress);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelFormatAverageResultStudyProgress);
            TextViewBindingAdapter.setText(this.valueText, viewModelFormatPercentageStudyProgress);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Passes the current list to the dropdown; it is null when no view model or no value
            // is present.
            DropdownCard.bindLines(this.dropdownCard, viewModelSubjectListGet);
        }
        // The card click is bound only on the first pass and after a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            DropdownCard.bindCardClickRunnable(this.dropdownCard, mCallback5);
        }
    }

    /**
     * mCallback5 is the only source, so sourceId is not checked. The current studyProgress, which
     * may be null, is passed to the view model only when one is set.
     */
    @Override
    public final void onClick(int sourceId) {
        // studyProgress
        StudyProgress studyProgress = this.studyProgress;
        // viewModel
        StudyProgressOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setDropdownSelection(studyProgress);
        }
    }
}
