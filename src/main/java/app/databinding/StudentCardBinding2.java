/*
 * Binds a study-program card to a StudentCardViewModel and the currently shown
 * StudentCardStudyProgram: a dropdown of programs, a details list, a title whose visibility
 * depends on a resource text, and an HTML subtitle. Setters and two LiveData slots OR bits into
 * mDirtyFlags; executeBindings reads the values those bits cover and applies them to the views.
 * The selected program is a key input: it chooses the selected dropdown index, the subtitle text
 * and the details LiveData that is observed. Taps on the dropdown card and on links in the
 * subtitle go to onClick with ids 1 and 2.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.DetailItem;
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;
import com.velsazo.mijnstucommapp.views.DropdownCard;
import dropdown.DropdownSection;
import listeners.ClickListenerCallback;

import java.util.List;

public class StudentCardBinding2 extends StudentCardBinding implements ClickListenerCallback.ClickHandler{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final CardView card;
    // Runnables
    private final Runnable mCallback9;
    private final Runnable mCallback12;

    public StudentCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StudentCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the program sections and 1 for the program details.
        super(bindingComponent, root, 2
                , (DropdownCard) bindings[1]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.dropdownCard.setTag(null);
        this.linearLayout.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Runnables
        this.mCallback9 = new ClickListenerCallback(this, 1);
        this.mCallback12 = new ClickListenerCallback(this, 2);
        // Runs last so that both runnables exist before the first bind attaches them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask in executeBindings, so a full invalidation recomputes
            // everything and rebinds the card click runnable.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 50 is the study program and 58 the view model; any other id returns false.
        if (50 == variableId) {
            setStudyProgram((StudentCardStudyProgram) variable);
        }
        else if (58 == variableId) {
            setViewModel((StudentCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setStudyProgram(StudentCardStudyProgram studyProgram) {
        this.studyProgram = studyProgram;
        synchronized (this) {
            // 0x4 is in the selection mask 0x1c and the details mask 0x1e, so a new program
            // changes the index, subtitle, title visibility and details list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setViewModel(StudentCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in every value mask, so a new view model re-reads every value and
            // re-registers both LiveData slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the sections LiveData (0x1) and slot 1 the details LiveData (0x2); only
        // fieldId 0 marks them dirty, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStudyPrograms((LiveData<List<DropdownSection>>) object, fieldId);
            case 1 :
                return onChangeModelProgramDetails((LiveData<List<DetailItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStudyPrograms(LiveData<List<DropdownSection>> ViewModelStudyPrograms, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgramDetails(LiveData<List<DetailItem>> ViewModelProgramDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentCardStudyProgram studyProgram = this.studyProgram;
        StudentCardViewModel viewModel = this.viewModel;
        String emptyText = null;
        boolean viewModelIsMultipleProgram;
        boolean viewModelShowOverview;
        String viewModelOverviewText;
        String selectedTypeText;
        boolean hasOverviewText;
        List<DropdownSection> viewModelStudyProgramsGetValue;
        List<DetailItem> viewModelProgramDetailsGetValue;
        boolean hasSelectedTypeText;
        int viewModelSelectedIndex;

        // 0x1f covers all five input bits; with none set, every local falls back to null, false or
        // 0 in the else branch.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Dropdown and overview visibility depend only on the view model, not on the selected
            // program.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    viewModelIsMultipleProgram = viewModel.hasMultiplePrograms();
                    viewModelShowOverview = viewModel.hasDisclaimerField();
            } else {
                    viewModelIsMultipleProgram = false;
                    viewModelShowOverview = false;
            }
            long selectionFlags = dirtyFlags & 0x1cL;
            // 0x1c means the program, the view model or a full invalidation, the inputs for the
            // selected index and both subtitle candidates.
            if (selectionFlags != 0) {
                    int viewModelSelectedType;
                    if (viewModel != null) {
                        viewModelSelectedType = viewModel.getDisclaimerResId(studyProgram);
                        viewModelOverviewText = viewModel.getDisclaimer();
                        viewModelSelectedIndex = viewModel.indexOfProgram(studyProgram);
                    } else {
                        viewModelOverviewText = null;
                        viewModelSelectedType = 0;
                        viewModelSelectedIndex = 0;
                    }
                    // Turns the program's resource id into text so its emptiness can decide the
                    // title's visibility.
                    selectedTypeText = getRoot().getContext().getString(viewModelSelectedType);

                    // TextUtils.isEmpty treats both null and "" as empty.
                    boolean viewModelOverviewTextIsEmpty = TextUtils.isEmpty(viewModelOverviewText);
                    boolean selectedTypeTextIsEmpty = TextUtils.isEmpty(selectedTypeText);
                    hasOverviewText = !viewModelOverviewTextIsEmpty;
                if (selectionFlags != 0) {
                    dirtyFlags |= hasOverviewText ? 0x40L : 0x20L;
                }
                    hasSelectedTypeText = !selectedTypeTextIsEmpty;
            } else {
                    selectedTypeText = null;
                    viewModelOverviewText = null;
                    hasOverviewText = false;
                    hasSelectedTypeText = false;
                    viewModelSelectedIndex = 0;
            }
            // 0x19 is a sections emission, a new view model or an invalidation; registering slot 0
            // keeps later emissions coming back through onFieldChange.
            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<List<DropdownSection>> viewModelStudyPrograms = null;
                    if (viewModel != null) {
                        viewModelStudyPrograms = viewModel.getSections();
                    }
                    updateLiveDataRegistration(0, viewModelStudyPrograms);

                    if (viewModelStudyPrograms != null) {
                        viewModelStudyProgramsGetValue = viewModelStudyPrograms.getValue();
                    } else {
                        viewModelStudyProgramsGetValue = null;
                    }
            } else {
                    viewModelStudyProgramsGetValue = null;
            }
            // 0x1e includes the program bit because the details LiveData is requested per program;
            // a new program replaces what slot 1 observes.
            if ((dirtyFlags & 0x1eL) != 0) {
                    LiveData<List<DetailItem>> viewModelProgramDetails = null;
                    if (viewModel != null) {
                        viewModelProgramDetails = viewModel.getProgramDetailsLive(studyProgram);
                    }
                    updateLiveDataRegistration(1, viewModelProgramDetails);

                    if (viewModelProgramDetails != null) {
                        viewModelProgramDetailsGetValue = viewModelProgramDetails.getValue();
                    } else {
                        viewModelProgramDetailsGetValue = null;
                    }
            } else {
                    viewModelProgramDetailsGetValue = null;
            }
        } else {
            viewModelProgramDetailsGetValue = null;
            viewModelStudyProgramsGetValue = null;
            selectedTypeText = null;
            viewModelOverviewText = null;
            hasSelectedTypeText = false;
            viewModelIsMultipleProgram = false;
            viewModelShowOverview = false;
            viewModelSelectedIndex = 0;
            hasOverviewText = false;
        }
        // Recomputed from the updated local flags; the subtitle and selection views are written
        // only under this mask.
        long selectionFlags = dirtyFlags & 0x1cL;
        // the overview text wins over the selected type text when it is not empty
        String subtitle = selectionFlags != 0 ? hasOverviewText ? viewModelOverviewText : selectedTypeText : emptyText;
        if (selectionFlags != 0) {
            // The dropdown's selected row is the index the view model reports for the current
            // program.
            DropdownCard.bindSelectedIndex(this.dropdownCard, viewModelSelectedIndex);
            BindingAdapters.setVisible(this.titleText, hasSelectedTypeText);
            // Links in the subtitle run mCallback12, which reaches onClick with id 2.
            BindingAdapters.setHtmlText(this.subtitleText, subtitle, false, false, this.mCallback12);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The section list is passed as read, and may be null when the view model or its
            // LiveData is null.
            DropdownCard.bindLines(this.dropdownCard, viewModelStudyProgramsGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full invalidation; the runnable reads the current program when it
            // fires.
            DropdownCard.bindCardClickRunnable(this.dropdownCard, this.mCallback9);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null view model both are hidden, because the flags stay false.
            BindingAdapters.setVisible(this.dropdownCard, viewModelIsMultipleProgram);
            BindingAdapters.setVisible(this.linearLayout, viewModelShowOverview);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Supplies the current program's detail items to the list; these are null until that
            // LiveData has a value.
            BindingAdapters.setItems(this.recyclerView, viewModelProgramDetailsGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId ) {
        // Id 1 comes from the dropdown card runnable and id 2 from subtitle links; each case reads
        // the fields at click time and does nothing when the view model is null.
        switch (sourceId) {
            case 1: {
                StudentCardStudyProgram studyProgram = this.studyProgram;
                StudentCardViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.focusStudyProgram(studyProgram);
                }
                break;
            }
            case 2: {
                StudentCardStudyProgram studyProgram = this.studyProgram;
                StudentCardViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openDisclaimerWebView(studyProgram);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
