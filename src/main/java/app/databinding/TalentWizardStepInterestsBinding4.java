/*
 * Binds an interests step screen to a Step and a TalentWizardStepInterestsViewModel. Setters and
 * LiveData change handlers set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. Six view-model
 * LiveData values are observed in registration slots 0 to 5, and onFieldChange maps each slot back
 * to its dirty bit. Click and editor-action listeners are built once in the constructor with
 * numeric ids and routed through onClick and onEditorAction to view-model calls. An included
 * placeholder card binding is set up on a full rebind and has its own bindings run at the end of
 * every pass.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingAdapters;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.SectionedProgressIndicator;

import java.util.List;

/**
 * Acts as its own click and editor-action handler: the listener objects built in the constructor
 * call back into onClick and onEditorAction with the id they were created with.
 */
public class TalentWizardStepInterestsBinding4 extends TalentWizardStepInterestsContentBinding implements listeners.EditorActionCallback.EditorActionHandler, listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * Eighteen view slots; the static block declares the single included layout among them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Maps views that are found by resource id to their slot numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    // variables
    private SearchTextWatcher mOldViewModelSearchableText;
    /**
     * Bits: 0x1 online, 0x2 answer-list visibility, 0x4 filtered answers, 0x8 selected answers,
     * 0x10 canProceed, 0x20 search active, 0x40 step, 0x80 view model, 0x100 full rebind. Starts
     * with every bit set, and the constructor's invalidateAll then replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ImageView mboundView1;
    private final TextView mboundView10;
    private final RelativeLayout mboundView14;
    /**
     * Binding of the included placeholder card, held in slot 16.
     */
    private final ContentCardBinding mboundView161;
    private final SectionedProgressIndicator mboundView2;
    private final ImageView mboundView3;
    private final CardView mboundView4;
    private final ImageView mboundView5;
    private final TextView mboundView6;
    // listeners
    private final TextView.OnEditorActionListener mCallback198;
    private final View.OnClickListener mCallback200;
    private final View.OnClickListener mCallback199;
    private final View.OnClickListener mCallback201;

    static {
        // The placeholder card layout is included inside the view in slot 14, and its binding goes
        // into slot 16.
        sIncludes.setIncludes(14, new String[]{"card_placeholder_full_screen_no_margin"}, new int[]{16},
                new int[]{com.velsazo.mijncheapp.R.layout.card_placeholder_full_screen_no_margin});
        sViewsWithIds = new SparseIntArray();
        // The header is found by id and lands in slot 17, which is handed to the superclass
        // constructor.
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.rl_talent_step_interests_header, 17);
    }

    public TalentWizardStepInterestsBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and fills an 18-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange handler marks its own bit only for fieldId 0, the whole-value change of the
     * LiveData; any other id returns false so nothing is rebound.
     */
    private boolean onChangeViewModelAnswers(LiveData<List<Answer>> viewModelAnswers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 drives the visibility of the card, the button and the placeholder card.
     */
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectionHidden(LiveData<Boolean> viewModelSelectionHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectedAnswers(MutableLiveData<List<Answer>> viewModelSelectedAnswers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSearchPlaceholderVisible(LiveData<Boolean> viewModelSearchPlaceholderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAnswersVisible(LiveData<Boolean> viewModelAnswersVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit is still set here, or if the included card has work of its own.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView161.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x100 is part of every mask executeBindings tests, so the
            // next pass recomputes every view and re-attaches the one-time listeners and texts.
            mDirtyFlags = 0x100L;
        }
        // The included card is invalidated as well, so both bindings are fully rebound together.
        mboundView161.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot passed to updateLiveDataRegistration in
        // executeBindings, for example slot 3 for the selected answers.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelAnswersVisible((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelAnswers((LiveData<List<Answer>>) object, fieldId);
            case 3:
                return onChangeViewModelSelectedAnswers((MutableLiveData<List<Answer>>) object, fieldId);
            case 4:
                return onChangeViewModelSearchPlaceholderVisible((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelSelectionHidden((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included card observes its LiveData under the same lifecycle.
        mboundView161.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 48 and 58 are the ids setStep and setViewModel pass to notifyPropertyChanged; any other
        // id returns false to report that this binding has no such variable.
        if (48 == variableId) {
            setStep((Step) variable);
        } else {
            if (58 != variableId) {
                return false;
            }
            setViewModel((TalentWizardStepInterestsViewModel) variable);
        }
        return true;
    }

    @Override
    public void setStep(Step step) {
        this.mStep = step;
        synchronized (this) {
            // Bit 0x40 alone limits the next pass to the step block: question text, progress and
            // search container visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final boolean onEditorAction(int sourceId, TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // The field is read once, so the null check and the call use the same reference; sourceId
        // is not checked because id 3 is the only editor action. Returning false with no view
        // model leaves the action unconsumed.
        TalentWizardStepInterestsViewModel viewModel = mViewModel;
        return viewModel != null ? viewModel.clearPendingAction() : false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Example: tapping mboundView3 (id 2) with two selected answers calls submitSelection;
        // with an empty or null list nothing happens. Id 1 on mboundView1 refreshes, id 4 on
        // button dismisses the step.
        if (sourceId == 1) {
            TalentWizardStepInterestsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onRefresh();
            }
        } else if (sourceId == 2) {
            TalentWizardStepInterestsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<List<Answer>> viewModelSelectedAnswers = viewModel.getSelectedAnswers();
                if (viewModelSelectedAnswers != null) {
                    List<Answer> selectedAnswers = viewModelSelectedAnswers.getValue();
                    // only submit when at least one answer is selected
                    if (selectedAnswers != null && selectedAnswers.size() > 0) {
                        viewModel.submitSelection();
                    }
                }
            }
        } else if (sourceId == 4) {
            TalentWizardStepInterestsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.dismissStep();
            }
        }
    }

    public void setViewModel(TalentWizardStepInterestsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Together with 0x100, bit 0x80 forms the 0x180 mask, so a new view model re-reads
            // every value and re-registers all six LiveData slots.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: changes that arrive during this pass set fresh
            // bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Step step = mStep;
        TalentWizardStepInterestsViewModel viewModel = mViewModel;
        String stepQuestion;
        int stepCurrentStepId;
        boolean stepSearchable;
        // 0x140 means step changed or full rebind. A null step yields a null question, progress 0
        // and a hidden container through the safeUnbox defaults.
        if ((dirtyFlags & 0x140L) != 0L) {
            Integer currentStepId;
            Boolean searchable;
            if (step != null) {
                stepQuestion = step.getQuestion();
                currentStepId = step.getCurrentStepId();
                searchable = step.getSearchable();
            } else {
                searchable = null;
                stepQuestion = null;
                currentStepId = null;
            }
            stepCurrentStepId = safeUnbox(currentStepId);
            stepSearchable = safeUnbox(searchable);
        } else {
            stepSearchable = false;
            stepQuestion = null;
            stepCurrentStepId = 0;
        }
        int cardVisibility;
        int doneVisibility;
        boolean blackBackground;
        SearchTextWatcher searchTextWatcher;
        int backgroundColor;
        int confirmVisibility;
        int searchPlaceholderVisibility;
        int imageResource;
        String fillStructure;
        boolean selectionVisible;
        boolean selectionEmpty;
        boolean answersVisible;
        List<Answer> answers;
        List<Answer> selectedAnswers;
        // 0x1bf is every bit except the step bit, so a step-only change skips this block; its
        // defaults are then never applied, because every apply block below tests a mask inside
        // 0x1bf.
        if ((dirtyFlags & 0x1bfL) != 0L) {
            searchPlaceholderVisibility = View.GONE;
            // 0x181 means the online LiveData, the view model or a full rebind changed.
            long loadingFlags = dirtyFlags & 0x181L;
            if (loadingFlags != 0L) {
                MutableLiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.online;
                } else {
                    viewModelLoading = null;
                }
                // Registering slot 0 makes later changes of this LiveData come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelLoading);
                // A missing view model, LiveData or value unboxes to false and is treated as
                // offline.
                boolean loading = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Online, the card is shown and the retry button and no-internet placeholder are
                // hidden; offline, the reverse.
                cardVisibility = loading ? View.VISIBLE : View.GONE;
                // doneVisibility is always the opposite of cardVisibility: online true gives a
                // VISIBLE card and a GONE button and placeholder card.
                if (loading) {
                    doneVisibility = View.GONE;
                } else {
                    doneVisibility = View.VISIBLE;
                }
            } else {
                doneVisibility = 0;
                cardVisibility = 0;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData<Boolean> viewModelAnswersVisible;
                if (viewModel != null) {
                    viewModelAnswersVisible = viewModel.isAnswerListVisible();
                } else {
                    viewModelAnswersVisible = null;
                }
                updateLiveDataRegistration(1, viewModelAnswersVisible);
                // A null LiveData or value gives false, which hides the interests list.
                answersVisible = safeUnbox(viewModelAnswersVisible != null ? viewModelAnswersVisible.getValue() : null);
            } else {
                answersVisible = false;
            }
            long viewModelFlags = dirtyFlags & 0x180L;
            // These getters are plain values, not LiveData, so they are read only when the view
            // model is replaced or on a full rebind; later changes to them show only after one of
            // those.
            if (viewModelFlags != 0L) {
                if (viewModel != null) {
                    blackBackground = viewModel.isDarkMode();
                    SearchTextWatcher watcher = mOldViewModelSearchableText;
                    if (watcher == null) {
                        watcher = new SearchTextWatcher();
                        mOldViewModelSearchableText = watcher;
                    }
                    // With a non-null view model setValue returns the watcher itself, so the same
                    // instance keeps being passed to the text field.
                    searchTextWatcher = watcher.setValue(viewModel);
                    // The step index value is used as the tint of mboundView5 and as the root
                    // background when not dark; the total steps value is used as its image
                    // resource.
                    backgroundColor = viewModel.getStepIndex();
                    imageResource = viewModel.getTotalSteps();
                    fillStructure = viewModel.getStepStructure();
                } else {
                    searchTextWatcher = null;
                    blackBackground = false;
                    backgroundColor = 0;
                    imageResource = 0;
                    fillStructure = null;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= blackBackground ? 0x40000L : 0x20000L;
                }
            } else {
                searchTextWatcher = null;
                blackBackground = false;
                backgroundColor = 0;
                imageResource = 0;
                fillStructure = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData<List<Answer>> viewModelAnswers;
                if (viewModel != null) {
                    viewModelAnswers = viewModel.getFilteredAnswers();
                } else {
                    viewModelAnswers = null;
                }
                updateLiveDataRegistration(2, viewModelAnswers);
                // A null LiveData or value passes a null list to the answers adapter.
                if (viewModelAnswers != null) {
                    answers = viewModelAnswers.getValue();
                } else {
                    answers = null;
                }
            } else {
                answers = null;
            }
            long selectedAnswersFlags = dirtyFlags & 0x188L;
            if (selectedAnswersFlags != 0L) {
                LiveData<List<Answer>> viewModelSelectedAnswers;
                if (viewModel != null) {
                    viewModelSelectedAnswers = viewModel.getSelectedAnswers();
                } else {
                    viewModelSelectedAnswers = null;
                }
                updateLiveDataRegistration(3, viewModelSelectedAnswers);
                if (viewModelSelectedAnswers != null) {
                    selectedAnswers = viewModelSelectedAnswers.getValue();
                } else {
                    selectedAnswers = null;
                }
                int selectedCount;
                // A null list counts as zero selected answers.
                if (selectedAnswers != null) {
                    selectedCount = selectedAnswers.size();
                } else {
                    selectedCount = 0;
                }
                // Example: three selected gives selectionEmpty false and a VISIBLE confirm icon;
                // zero gives the empty label and an INVISIBLE confirm icon.
                if (selectedCount == 0) {
                    selectionEmpty = true;
                } else {
                    selectionEmpty = false;
                }
                boolean hasSelection;
                if (selectedCount > 0) {
                    hasSelection = true;
                } else {
                    hasSelection = false;
                }
                if (selectedAnswersFlags != 0L) {
                    dirtyFlags |= hasSelection ? 0x1000L : 0x800L;
                }
                // INVISIBLE rather than GONE keeps the confirm icon's space in the layout.
                confirmVisibility = hasSelection ? View.VISIBLE : View.INVISIBLE;
            } else {
                selectedAnswers = null;
                confirmVisibility = 0;
                selectionEmpty = false;
            }
            // The canProceed value sets the title's visibility; it starts as GONE, so false or
            // null keeps the title hidden.
            long searchPlaceholderFlags = dirtyFlags & 0x190L;
            if (searchPlaceholderFlags != 0L) {
                LiveData<Boolean> viewModelSearchPlaceholderVisible;
                if (viewModel != null) {
                    viewModelSearchPlaceholderVisible = viewModel.canProceed();
                } else {
                    viewModelSearchPlaceholderVisible = null;
                }
                updateLiveDataRegistration(4, viewModelSearchPlaceholderVisible);
                boolean searchPlaceholderVisible = safeUnbox(viewModelSearchPlaceholderVisible != null ? viewModelSearchPlaceholderVisible.getValue() : null);
                if (searchPlaceholderFlags != 0L) {
                    dirtyFlags |= searchPlaceholderVisible ? 0x4000L : 0x2000L;
                }
                if (searchPlaceholderVisible) {
                    searchPlaceholderVisibility = View.VISIBLE;
                }
            } else {
                searchPlaceholderVisibility = 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData<Boolean> viewModelSelectionHidden;
                if (viewModel != null) {
                    viewModelSelectionHidden = viewModel.isSearchActive();
                } else {
                    viewModelSelectionHidden = null;
                }
                updateLiveDataRegistration(5, viewModelSelectionHidden);
                // Inverts the search-active value: true hides the footer, while false or null
                // shows it.
                selectionVisible = safeUnbox(!safeUnbox(viewModelSelectionHidden != null ? viewModelSelectionHidden.getValue() : null));
            } else {
                selectionVisible = false;
            }
        } else {
            // Defaults for a step-only pass; none of them reach a view.
            selectionEmpty = false;
            fillStructure = null;
            imageResource = 0;
            answersVisible = false;
            answers = null;
            searchTextWatcher = null;
            selectedAnswers = null;
            doneVisibility = 0;
            cardVisibility = 0;
            confirmVisibility = 0;
            searchPlaceholderVisibility = 0;
            selectionVisible = false;
            blackBackground = false;
            backgroundColor = 0;
        }
        long viewModelFlags = dirtyFlags & 0x180L;
        int rootBackgroundColor;
        // Dark mode paints the root black from the color resource; otherwise the step index value
        // is used as the color.
        if (viewModelFlags != 0L) {
            if (blackBackground) {
                rootBackgroundColor = getColorFromResource(secondaryContainer, com.velsazo.mijncheapp.R.color.black);
            } else {
                rootBackgroundColor = backgroundColor;
            }
        } else {
            rootBackgroundColor = 0;
        }
        // values that are bound only once
        if ((dirtyFlags & 0x100L) != 0L) {
            this.button.setOnClickListener(mCallback200);
            this.editText.setOnEditorActionListener(mCallback198);
            this.mboundView1.setOnClickListener(mCallback199);
            this.mboundView161.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.velsazo.mijncheapp.R.drawable.ic_website));
            this.mboundView161.setTitle(getRoot().getResources().getString(com.velsazo.mijncheapp.R.string.talent_wizard_placeholder_no_internet));
            this.mboundView161.setCount(getColorFromResource(getRoot(), com.velsazo.mijncheapp.R.color.default_blue));
            this.mboundView161.setRatio(getRoot().getResources().getDimension(com.velsazo.mijncheapp.R.dimen.zero_dp));
            this.mboundView161.setSelected(Boolean.TRUE);
            this.mboundView3.setOnClickListener(mCallback201);
            TextView searchPlaceholder = this.title;
            TextViewBindingAdapter.setText(searchPlaceholder, searchPlaceholder.getResources().getString(com.velsazo.mijncheapp.R.string.search_placeholder_text));
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // The button and the placeholder card share doneVisibility, so both show only while
            // offline.
            this.button.setVisibility(doneVisibility);
            this.mboundView161.getRoot().setVisibility(doneVisibility);
            this.mboundView4.setVisibility(cardVisibility);
        }
        if (viewModelFlags != 0L) {
            // Passes the reused watcher, or null when there is no view model.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, searchTextWatcher, null);
            this.mboundView2.setFillStructure(fillStructure);
            BindingAdapters.setImageRes(this.mboundView5, imageResource);
            BindingAdapters.setImageTint(this.mboundView5, backgroundColor);
            ViewBindingAdapter.setBackground(this.secondaryContainer, Converters.convertColorToDrawable(rootBackgroundColor));
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            // Non-searchable steps hide the search container.
            BindingAdapters.setVisible(this.container, stepSearchable);
            this.mboundView2.setProgress(stepCurrentStepId);
            TextViewBindingAdapter.setText(this.mboundView6, stepQuestion);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // The empty-selection label, the confirm icon and the selected list all update from
            // the same selection read.
            BindingAdapters.setVisible(this.mboundView10, selectionEmpty);
            this.mboundView3.setVisibility(confirmVisibility);
            BindingAdapters.setAnswers(this.selectedList, selectedAnswers);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            BindingAdapters.setAnswers(this.interestsList, answers);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            BindingAdapters.setVisible(this.interestsList, answersVisible);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            BindingAdapters.setVisible(this.footer, selectionVisible);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.title.setVisibility(searchPlaceholderVisibility);
        }
        // Runs the included card's bindings after its setters above, so they take effect in this
        // same pass.
        executeBindingsOn(mboundView161);
    }

    private TalentWizardStepInterestsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData registration slots, 0 to 5; the slot indices pick the views
        // the superclass holds as fields.
        super(bindingComponent, root, 6
            , (Button) bindings[15]
            , (EditText) bindings[8]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[13]
            );
        // Tags are cleared on each mapped view once it has been looked up.
        this.button.setTag(null);
        this.editText.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView161 = (ContentCardBinding) bindings[16];
        // Registers the placeholder card as a child binding of this one.
        setContainedBinding(this.mboundView161);
        this.mboundView2 = (SectionedProgressIndicator) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.secondaryContainer.setTag(null);
        this.interestsList.setTag(null);
        this.selectedList.setTag(null);
        this.footer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback198 = new listeners.EditorActionCallback(this, 3);
        this.mCallback200 = new listeners.ClickListenerCallbackWithView(this, 4);
        this.mCallback199 = new listeners.ClickListenerCallbackWithView(this, 1);
        this.mCallback201 = new listeners.ClickListenerCallbackWithView(this, 2);
        // Forces the first full bind of every view and listener.
        invalidateAll();
    }

    /**
     * Forwards each edited text of the search field to the view model's setSearchQuery.
     */
    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private TalentWizardStepInterestsViewModel value;

        public SearchTextWatcher setValue(TalentWizardStepInterestsViewModel value) {
            this.value = value;
            // Returns null when there is no view model, so no watcher is installed for it.
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Only reached through an instance that setValue returned, which it does only while
            // value is non-null.
            this.value.setSearchQuery(arg0);
        }
    }
}
