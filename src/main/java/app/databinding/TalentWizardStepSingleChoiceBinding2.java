/*
 * Drives one single-choice step of a wizard screen. It maps fifteen views, one of them an included
 * placeholder card, and observes three LiveData values of the view model. It copies step and view
 * model data into the header, the progress indicator, the answer list and the search field. The
 * step and viewModel setters and the LiveData callbacks each OR a bit into mDirtyFlags and request
 * a rebind. executeBindings takes and clears the mask, rewrites only the view groups whose bits
 * are set, and then runs the included card's binding. Clicks and the keyboard action come back
 * through numbered listener callbacks to onClick and onEditorAction, which forward to the view
 * model when one is set.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.single_choice.TalentWizardStepSingleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.SectionedProgressIndicator;

import java.util.List;

public class TalentWizardStepSingleChoiceBinding2 extends TalentWizardStepSingleChoiceBinding implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView, listeners.EditorActionCallback.EditorActionHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 15 binding slots; the include declared at slot 10
        // (headerContainer) puts the placeholder card layout into slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            10
            , new String[] {"card_placeholder_full_screen_no_margin"}
            , new int[] {12}
            , new int[] {com.velsazo.mijncheapp.R.layout.card_placeholder_full_screen_no_margin});
        // These two views have no binding expressions, so they are found by resource id into slots
        // 13 and 14 and only handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.rl_talent_step_single_choice_header, 13);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.nsvwth_talent_wizard_step_single_choice, 14);
    }
    // views
    @NonNull
    private final ImageView searchButton;
    @NonNull
    private final RelativeLayout headerContainer;
    @NonNull
    private final SectionedProgressIndicator progressIndicator;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView questionView;
    /**
     * The watcher is created on first use in executeBindings and then reused; each rebind only
     * changes which view model it forwards to.
     */
    private TalentWizardStepSingleChoiceBinding2.ViewModelTextWatcher searchTextWatcher;

    public TalentWizardStepSingleChoiceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TalentWizardStepSingleChoiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields: local ids 0 (online/loading), 1 (answers) and 2
        // (search results), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
        , (Button) bindings[11]
        , (CardView) bindings[6]
        , (EditText) bindings[7]
        , (NestedScrollViewWithTransparentHeader) bindings[14]
        , (RelativeLayout) bindings[13]
        , (RelativeLayout) bindings[0]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[9]
        );
        this.nextButton.setTag(null);
        this.card.setTag(null);
        this.input.setTag(null);
        this.searchButton = (ImageView) bindings[1];
        this.searchButton.setTag(null);
        this.headerContainer = (RelativeLayout) bindings[10];
        this.headerContainer.setTag(null);
        this.progressIndicator = (SectionedProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        this.cardView = (CardView) bindings[3];
        this.cardView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.questionView = (TextView) bindings[5];
        this.questionView.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // Registering the included card as a contained binding ties it to this one;
        // hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings below also
        // forward to it.
        this.cardPlaceholder = (ContentCardBinding) bindings[12];
        setContainedBinding(this.cardPlaceholder);
        setRootTag(root);
        // listeners
        this.cancelClickListener = new listeners.ClickListenerCallbackWithView(this, 3);
        this.searchClickListener = new listeners.ClickListenerCallbackWithView(this, 1);
        this.editorActionListener = new listeners.EditorActionCallback(this, 2);
        // invalidateAll sets bit 0x20, which every write group below includes in its mask, so the
        // first pass writes every view and attaches every listener.
        invalidateAll();
    }

    /**
     * Bit meanings: 0x1 for the online/loading LiveData, 0x2 for answers, 0x4 for search results,
     * 0x8 for step, 0x10 for viewModel and 0x20 for a full invalidate.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener searchClickListener;
    private final TextView.OnEditorActionListener editorActionListener;
    @NonNull
    private final ContentCardBinding cardPlaceholder;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts, so a caller that waits for this binding
        // also waits for the card.
        if (cardPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included card keeps its own dirty state, so it has to be invalidated on its own.
        cardPlaceholder.invalidateAll();
        requestRebind();
    }

    private boolean onChangeAnswers(LiveData<List<Answer>> Answers, int fieldId) {
        // fieldId 0 is the notice that the LiveData value itself changed; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The declared type is an unusual LiveData class name; the cast in onFieldChange relies on
     * viewModel.loading being that type.
     */
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasNoResults(LiveData<Boolean> HasNoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // each case sets the dirty bit of the group that reads that LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeAnswers((LiveData<List<Answer>>) object, fieldId);
            case 2 :
                return onChangeHasNoResults((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included card binding uses the same owner as
        // this one.
        cardPlaceholder.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 and 58 are the variable ids of step and viewModel; any other id returns false.
        if (48 == variableId) {
            setStep((Step) variable);
        }
        else if (58 == variableId) {
            setViewModel((TalentWizardStepSingleChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable Step Step) {
        this.step = Step;
        synchronized(this) {
            // Bit 0x8 is part of the mask 0x28 only, so a new step rewrites just the search card,
            // the progress and the question.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setViewModel(@Nullable TalentWizardStepSingleChoiceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside the masks 0x31, 0x30, 0x32 and 0x34, so a new view model re-reads
            // every group that depends on it and re-registers all three LiveData observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared inside the lock, so a change that arrives during
            // binding sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // field step
        Step step = this.step;
        // field viewModel
        TalentWizardStepSingleChoiceViewModel viewModel = this.viewModel;
        // field step.question
        String stepQuestion = null;
        // field step.currentStepId
        int stepCurrentStepId = 0;
        // field step.searchable
        boolean stepCanSearch = false;
        // field viewModel.isLoading ? View.GONE : View.VISIBLE
        int loadingContentVisibility = 0;
        // field viewModel.isLoading ? View.VISIBLE : View.GONE
        int loadingCardVisibility = 0;
        // field viewModel.hasBlackBackground
        boolean viewModelHasBlackBackground = false;
        // field viewModel text watcher
        TalentWizardStepSingleChoiceBinding2.ViewModelTextWatcher viewModelSearchTextWatcher = null;
        // field viewModel.themeColor
        int viewModelThemeColor = 0;
        // field viewModel.searchIconColor
        int viewModelSearchIconColor = 0;
        // field viewModel.themeIcon
        int viewModelThemeIcon = 0;
        // field viewModel.stepStructure
        String viewModelStepStructure = null;
        // field viewModel.answers.getValue
        List<Answer> viewModelGetAnswersGetValue = null;
        // field viewModel.searchResults ? View.GONE : View.VISIBLE
        int noResultsListVisibility = 0;
        // field viewModel.searchResults ? View.VISIBLE : View.GONE
        int noResultsTextVisibility = 0;

        // Mask 0x28 means a step change or a full invalidate. A null step leaves the question
        // null, and safeUnbox turns a missing id into 0 and a missing searchable into false, which
        // hides the search card.
        if ((dirtyFlags & 0x28L) != 0) {
                Integer stepCurrentStepIdBoxed = null;
                Boolean stepCanSearchBoxed = null;

                if (step != null) {
                    // read step.question
                    stepQuestion = step.getQuestion();
                    // read step.currentStepId
                    stepCurrentStepIdBoxed = step.getCurrentStepId();
                    // read step.searchable
                    stepCanSearchBoxed = step.getSearchable();
                }

                stepCurrentStepId = ViewDataBinding.safeUnbox(stepCurrentStepIdBoxed);
                stepCanSearch = ViewDataBinding.safeUnbox(stepCanSearchBoxed);
        }
        // 0x37 is the union of the view-model masks below; each inner test narrows it to one
        // group.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<Boolean> viewModelIsLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.online;
                    }
                    // Registration moves the observer from the previously registered LiveData to
                    // this one, or drops it when null, so a replaced view model stops triggering
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelIsLoading);

                    // read viewModel.isLoading.getValue
                    boolean viewModelSafeIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if(viewModelSafeIsLoading) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // Online, the header card shows and the retry button and no-internet placeholder
                    // are hidden; offline, the reverse.
                    loadingCardVisibility = viewModelSafeIsLoading ? View.VISIBLE : View.GONE;
                    loadingContentVisibility = viewModelSafeIsLoading ? View.GONE : View.VISIBLE;
            }
            // Mask 0x30 covers a view model change or a full invalidate; these values are plain
            // getters, not observed, so later changes to them show only on the next such rebind.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        viewModelHasBlackBackground = viewModel.isDarkMode();
                        if (searchTextWatcher == null) {
                            searchTextWatcher = new TalentWizardStepSingleChoiceBinding2.ViewModelTextWatcher();
                        }
                        // withModel returns null for a null model, which would remove the watcher;
                        // here the model is non-null, so the shared instance comes back.
                        viewModelSearchTextWatcher = searchTextWatcher.withModel(viewModel);
                        // viewModelThemeColor is used below as the icon tint and the non-dark
                        // background color, and viewModelThemeIcon as the icon resource.
                        viewModelThemeColor = viewModel.getFilteredAnswerCount();
                        viewModelThemeIcon = viewModel.getAnswerCount();
                        viewModelStepStructure = viewModel.getStepStructure();
                        viewModelSearchIconColor = viewModel.getIconColor();
                    }
                if ((dirtyFlags & 0x30L) != 0) {
                    if(viewModelHasBlackBackground) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<List<Answer>> viewModelAnswers = null;
                    if (viewModel != null) {
                        // read viewModel.answers
                        viewModelAnswers = viewModel.getAnswers();
                    }
                    // The answers LiveData takes slot 1; because bit 0x2 appears only in the mask
                    // 0x32, an answers change re-reads and rebinds just the list.
                    updateLiveDataRegistration(1, viewModelAnswers);

                    if (viewModelAnswers != null) {
                        // read viewModel.answers.getValue
                        viewModelGetAnswersGetValue = viewModelAnswers.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<Boolean> viewModelHasNoResults = null;
                    if (viewModel != null) {
                        // read viewModel.searchResults
                        viewModelHasNoResults = viewModel.getSearchResults();
                    }
                    updateLiveDataRegistration(2, viewModelHasNoResults);

                    // read viewModel.searchResults.getValue
                    boolean viewModelSafeHasNoResults = ViewDataBinding.safeUnbox(viewModelHasNoResults != null ? viewModelHasNoResults.getValue() : null);
                if ((dirtyFlags & 0x34L) != 0) {
                    if(viewModelSafeHasNoResults) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    noResultsTextVisibility = viewModelSafeHasNoResults ? View.VISIBLE : View.GONE;
                    noResultsListVisibility = viewModelSafeHasNoResults ? View.GONE : View.VISIBLE;
            }
        }
        // background is black when the view model asks for it, otherwise the theme color
        int containerBackgroundColor = 0;
        if ((dirtyFlags & 0x30L) != 0) {
            // Example: when isDarkMode returns true the background uses the black color resource;
            // otherwise it uses viewModelThemeColor, which stays 0 with a null view model.
            containerBackgroundColor = viewModelHasBlackBackground ? ViewDataBinding.getColorFromResource(this.container, com.velsazo.mijncheapp.R.color.black) : viewModelThemeColor;
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The watcher is installed only as the after-text-changed callback, so each edit calls
            // setSearchQuery on the current view model; a null watcher removes it.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, viewModelSearchTextWatcher, null);
            BindingAdapters.setImageTint(this.searchButton, viewModelSearchIconColor);
            this.progressIndicator.setFillStructure(viewModelStepStructure);
            BindingAdapters.setImageRes(this.iconView, viewModelThemeIcon);
            BindingAdapters.setImageTint(this.iconView, viewModelThemeColor);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerBackgroundColor));
        }
        // Bit 0x20 alone: the listeners and the placeholder's fixed resource values are set once
        // per full invalidate and not on data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.nextButton.setOnClickListener(cancelClickListener);
            this.input.setOnEditorActionListener(editorActionListener);
            this.searchButton.setOnClickListener(searchClickListener);
            // The included card gets only constant resource values here, so it shows the same
            // content whatever the step or the view model is.
            this.cardPlaceholder.setSelected(Boolean.TRUE);
            this.cardPlaceholder.setCount(ViewDataBinding.getColorFromResource(getRoot(), com.velsazo.mijncheapp.R.color.default_blue));
            this.cardPlaceholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.velsazo.mijncheapp.R.drawable.ic_website));
            this.cardPlaceholder.setTitle(getRoot().getResources().getString(com.velsazo.mijncheapp.R.string.talent_wizard_placeholder_no_internet));
            this.cardPlaceholder.setRatio(getRoot().getResources().getDimension(com.velsazo.mijncheapp.R.dimen.zero_dp));
            TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(com.velsazo.mijncheapp.R.string.search_placeholder_text));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // nextButton and the placeholder share one visibility value, and cardView always takes
            // the opposite one.
            this.nextButton.setVisibility(loadingContentVisibility);
            this.cardPlaceholder.getRoot().setVisibility(loadingContentVisibility);
            this.cardView.setVisibility(loadingCardVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            BindingAdapters.setVisible(this.card, stepCanSearch);
            this.progressIndicator.setProgress(stepCurrentStepId);
            TextViewBindingAdapter.setText(this.questionView, stepQuestion);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.recyclerView.setVisibility(noResultsListVisibility);
            this.titleText.setVisibility(noResultsTextVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.setAnswers(this.recyclerView, viewModelGetAnswersGetValue);
        }
        // The included card's bindings run last, so the values set on it above take effect in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.cardPlaceholder);
    }
    // Listener Stub Implementations
    @Override
    public final boolean onEditorAction(int id, TextView textView, int actionId, KeyEvent event) {
        // Returns the result of clearPendingAction; with no view model it returns false, so the
        // editor action is not consumed.
        boolean result = false;
        // viewModel
        TalentWizardStepSingleChoiceViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelNull = false;



        viewModelNull = (viewModel) != (null);
        if (viewModelNull) {


            result = viewModel.clearPendingAction();
        }
        return result;
    }
    @Override
    public final void onClick(int id, View view) {
        // viewModel
        TalentWizardStepSingleChoiceViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelNull = false;



        // Id 3 is the listener on nextButton and calls resetStep; id 1 is on searchButton and
        // calls onRefresh; both do nothing when the view model is null.
        switch(id) {
            case 3: {

                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {


                    viewModel.resetStep();
                }
                break;
            }
            case 1: {

                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {


                    viewModel.onRefresh();
                }
            }
        }
    }
    /**
     * Forwards each text change to whichever view model withModel set last, so one instance can
     * outlive view model swaps.
     */
    public static class ViewModelTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private TalentWizardStepSingleChoiceViewModel value;
        public ViewModelTextWatcher withModel(TalentWizardStepSingleChoiceViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // value is non-null whenever this watcher is installed, because withModel returns null
            // for a null model and then no watcher is set on the input.
            this.value.setSearchQuery(arg0);
        }
    }
}
