/*
 * Keeps a location-search wizard screen in sync with a view model and a step object. The
 * constructor maps seventeen views, creates the click and editor listeners and calls
 * invalidateAll, so the first pass binds everything. Setting the step or the view model, or a
 * change in any of six observed LiveData values, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose masks overlap
 * them. User input flows the other way: clicks and the editor action reach onClick and
 * onEditorAction by source ID and are forwarded to the view model, and text edits reach it through
 * SearchTextWatcher.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallbackWithView;
import listeners.EditorActionCallback;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.SectionedProgressIndicator;

import java.util.List;

/**
 * Implements both callback handler interfaces so the four listener objects built in the
 * constructor call back into onClick and onEditorAction with their source IDs.
 */
public class TalentWizardStepLocationBinding2 extends TalentWizardStepLocationBinding implements EditorActionCallback.EditorActionHandler, ClickListenerCallbackWithView.ClickHandlerWithView {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an ID but no binding expression; the values are their slots in the array
     * mapBindings fills, which the constructor passes on as views[14] to views[16].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_talent_step_location_header, 14);
        sViewsWithIds.put(R.id.nsvwth_talent_wizard_step_location, 15);
        sViewsWithIds.put(R.id.ll_radius_options, 16);
    }

    /**
     * Created on the first pass that sees a view model and reused afterwards, so a rebind
     * retargets one watcher rather than allocating another.
     */
    private SearchTextWatcher mTextWatcher;
    // one bit per observed LiveData and variable; 0x100 forces a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Views bound by this class itself rather than exposed through the parent; each is only
     * written inside executeBindings.
     */
    private final ImageView mIconView;
    private final FrameLayout mRadiusLayout;
    private final SectionedProgressIndicator mProgressIndicator;
    private final ImageView mRadiusIcon;
    private final TextView mQuestionText;
    private final LinearLayout mOptionsLayout;
    /**
     * The four listeners are created once in the constructor and attached only when the
     * full-rebind bit 0x100 is set.
     */
    private final TextView.OnEditorActionListener mEditorActionListener;
    private final android.view.View.OnClickListener mOptionsClickListener;
    private final android.view.View.OnClickListener mSaveClickListener;
    private final android.view.View.OnClickListener mIconClickListener;

    public TalentWizardStepLocationBinding2(DataBindingComponent bindingComponent, View view) {
        // Seventeen is the number of view slots; mapBindings fills them from the layout and the ID
        // table above, and the private constructor casts each slot to its view type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private TalentWizardStepLocationBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The 6 passed here is the number of LiveData slots, matching local field IDs 0 to 5 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, view, 6,
                (android.widget.Button)views[13],
                (androidx.cardview.widget.CardView)views[5],
                (android.widget.EditText)views[6],
                (android.widget.ImageView)views[12],
                (android.widget.LinearLayout)views[10],
                (android.widget.LinearLayout)views[16],
                (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader)views[15],
                (android.widget.RelativeLayout)views[14],
                (android.widget.RelativeLayout)views[0],
                (androidx.recyclerview.widget.RecyclerView)views[8],
                (android.widget.TextView)views[9]
        );
        // The tags held the markers used to locate these views in the layout; they are cleared
        // once each view has been captured.
        this.nextButton.setTag(null);
        this.card.setTag(null);
        this.searchField.setTag(null);
        this.mapImage.setTag(null);
        this.contentLayout.setTag(null);
        this.mIconView = (ImageView)views[1];
        this.mIconView.setTag(null);
        this.mRadiusLayout = (FrameLayout)views[11];
        this.mRadiusLayout.setTag(null);
        this.mProgressIndicator = (SectionedProgressIndicator)views[2];
        this.mProgressIndicator.setTag(null);
        this.mRadiusIcon = (ImageView)views[3];
        this.mRadiusIcon.setTag(null);
        this.mQuestionText = (TextView)views[4];
        this.mQuestionText.setTag(null);
        this.mOptionsLayout = (LinearLayout)views[7];
        this.mOptionsLayout.setTag(null);
        this.footer.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(view);
        // The integer given to each callback is its source ID, which onClick and onEditorAction
        // switch on; for example a tap on mapImage arrives as 3 and calls onLocationCleared.
        this.mEditorActionListener = new EditorActionCallback(this, 2);
        this.mOptionsClickListener = new ClickListenerCallbackWithView(this, 3);
        this.mSaveClickListener = new ClickListenerCallbackWithView(this, 4);
        this.mIconClickListener = new ClickListenerCallbackWithView(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass assigns every listener, text
        // and visibility.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or a LiveData callback, means executeBindings has
            // not yet caught up.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x100 instead of ORing drops other pending bits, which is enough because
            // every mask tested in executeBindings includes 0x100, so every view is rewritten
            // anyway.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 online, 1 step, 2
        // isSubmitEnabled, 3 answers, 4 getHasResults, 5 loading3. Returning true tells the base
        // class the change matters so a rebind follows; unknown slots return false.
        switch(localFieldId) {
            case 0 :
                return onClearVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onStepChanged((MutableLiveData<Step>) object, fieldId);
            case 2 :
                return onNoResultsChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onAnswersChanged((MutableLiveData<List<Answer>>) object, fieldId);
            case 4 :
                return onLocationEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onInvalidChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onClearVisibleChanged(MutableLiveData<Boolean> ClearVisible, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; only then is the slot's bit
        // marked, and the same pattern holds for the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStepChanged(MutableLiveData<Step> Step, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoResultsChanged(LiveData<Boolean> NoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onAnswersChanged(MutableLiveData<List<Answer>> Answers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onLocationEnabledChanged(LiveData<Boolean> LocationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onInvalidChanged(MutableLiveData<Boolean> Invalid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 48 and 58 are the binding-variable IDs for step and viewModel; any other ID returns
        // false so the caller knows this layout does not use it.
        if (48 == variableId) {
            setStep((Step) variable);
        }
        else if (58 == variableId) {
            setViewModel((TalentWizardStepLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStep(Step Step) {
        // Bit 0x40 only drives the card visibility and the progress indicator, which read this
        // variable rather than the view model's step LiveData.
        this.step = Step;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setViewModel(TalentWizardStepLocationViewModel ViewModel) {
        // Bit 0x80 is part of every view-model mask, so a new view model re-reads all six LiveData
        // sources, moves the observers to its instances and refreshes every view it drives.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean onEditorAction(int sourceId, TextView textView, int actionId, KeyEvent event) {
        TalentWizardStepLocationViewModel androidViewModel = viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // With no view model the action is reported as unhandled; otherwise clearPendingAction's
        // result decides whether the editor action is consumed.
        viewModelJavaLangObjectNull = (androidViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            return androidViewModel.clearPendingAction();
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        TalentWizardStepLocationViewModel androidViewModel;
        // Source IDs match the constructor: 1 is the icon view, 3 the map image and 4 the next
        // button; each case does nothing while no view model is set. Source 2 goes to
        // onEditorAction instead.
        switch(sourceId) {
        case 1: {
            androidViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (androidViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidViewModel.onUseCurrentLocation();
            }
            break;
        }
        case 3: {
            androidViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (androidViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidViewModel.onLocationCleared();
            }
            break;
        }
        case 4: {
            androidViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (androidViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidViewModel.onSubmit();
            }
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Step step = this.step;
        TalentWizardStepLocationViewModel viewModel = this.viewModel;
        int stepCurrentStepId;
        boolean stepSearchable;
        // 0x140 is the step variable plus full rebind. A null step, as before setStep is first
        // called, unboxes to progress 0 and searchable false.
        if ((dirtyFlags & 0x140L) != 0L) {
            Integer currentStepId;
            Boolean searchable;
            if (step != null) {
                // read step.currentStepId
                currentStepId = step.getCurrentStepId();
                // read step.searchable
                searchable = step.getSearchable();
            } else {
                searchable = null;
                currentStepId = null;
            }
            stepCurrentStepId = safeUnbox(currentStepId);
            stepSearchable = safeUnbox(searchable);
        } else {
            stepSearchable = false;
            stepCurrentStepId = 0;
        }

        int nextButtonVisibility;
        boolean nextEnabled;
        boolean viewModelHasLocationSelected;
        SearchTextWatcher searchTextWatcher;
        int viewModelStepColor;
        int viewModelIconTint;
        int radiusLayoutVisibility;
        boolean invalidValue;
        boolean notInvalid;
        List<Answer> answers;
        int recyclerViewVisibility;
        int viewModelStepIcon;
        String viewModelStepStructure;
        int titleTextVisibility;
        String question;
        // 0x1bf covers every bit except 0x40, so this block runs when any view-model input or the
        // whole binding is dirty; a change to only the step variable skips it.
        if ((0x1bfL & dirtyFlags) != 0L) {
            long clearVisibleFlags = dirtyFlags & 0x181L;
            if (clearVisibleFlags != 0L) {
                MutableLiveData<Boolean> viewModelClearVisible;
                if (viewModel != null) {
                    // read viewModel.clearVisible
                    viewModelClearVisible = viewModel.online;
                } else {
                    viewModelClearVisible = null;
                }
                // Registering on every pass makes slot 0 follow the current view model's LiveData,
                // so a replaced view model stops driving this view.
                updateLiveDataRegistration(0, viewModelClearVisible);
                boolean clearVisible = safeUnbox(viewModelClearVisible != null ? viewModelClearVisible.getValue() : null);
                if (clearVisibleFlags != 0L) {
                    dirtyFlags |= clearVisible ? 4096L : 2048L;
                }
                // safeUnbox turns a null value into false, so nextButton is gone (8) unless online
                // holds true, when it is visible (0).
                if (!clearVisible) {
                    nextButtonVisibility = 8;
                } else {
                    nextButtonVisibility = 0;
                }
            } else {
                nextButtonVisibility = 0;
            }

            // The question comes from the view model's step LiveData, not from the step variable
            // used above; a missing LiveData or value leaves the question null.
            if ((dirtyFlags & 0x182L) != 0L) {
                MutableLiveData<Step> viewModelStep;
                if (viewModel != null) {
                    // read viewModel.step
                    viewModelStep = viewModel.step;
                } else {
                    viewModelStep = null;
                }
                updateLiveDataRegistration(1, viewModelStep);
                Step stepValue;
                if (viewModelStep != null) {
                    stepValue = viewModelStep.getValue();
                } else {
                    stepValue = null;
                }
                if (stepValue != null) {
                    // read step.question
                    question = stepValue.getQuestion();
                } else {
                    question = null;
                }
            } else {
                question = null;
            }

            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData<Boolean> viewModelNoResults;
                if (viewModel != null) {
                    viewModelNoResults = viewModel.isSubmitEnabled();
                } else {
                    viewModelNoResults = null;
                }
                updateLiveDataRegistration(2, viewModelNoResults);
                // The next button's enabled state follows isSubmitEnabled; a missing value
                // disables it.
                nextEnabled = safeUnbox(viewModelNoResults != null ? viewModelNoResults.getValue() : null);
            } else {
                nextEnabled = false;
            }

            if ((dirtyFlags & 0x188L) != 0L) {
                MutableLiveData<List<Answer>> viewModelAnswers;
                if (viewModel != null) {
                    // read viewModel.answers
                    viewModelAnswers = viewModel.answers;
                } else {
                    viewModelAnswers = null;
                }
                updateLiveDataRegistration(3, viewModelAnswers);
                if (viewModelAnswers != null) {
                    answers = viewModelAnswers.getValue();
                } else {
                    answers = null;
                }
            } else {
                answers = null;
            }

            // These values come from plain getters, not LiveData, so they are read only when the
            // view model is set or a full rebind runs (0x180); later changes inside the view model
            // do not reach these views until then.
            long viewModelFlags = dirtyFlags & 0x180L;
            if (viewModelFlags != 0L) {
                boolean needsLocationPermission;
                if (viewModel != null) {
                    needsLocationPermission = viewModel.needsLocationPermission();
                    viewModelHasLocationSelected = viewModel.isDarkMode();
                    SearchTextWatcher watcher = mTextWatcher;
                    if (watcher == null) {
                        watcher = new SearchTextWatcher();
                        mTextWatcher = watcher;
                    }
                    // Inside this non-null branch withViewModel returns the watcher itself, so the
                    // search field receives a watcher pointing at the current view model.
                    searchTextWatcher = watcher.withViewModel(viewModel);
                    viewModelStepColor = viewModel.getStepColor();
                    viewModelStepIcon = viewModel.getStepIcon();
                    viewModelStepStructure = viewModel.getStepStructure();
                    viewModelIconTint = viewModel.getIconColor();
                } else {
                    searchTextWatcher = null;
                    viewModelStepColor = 0;
                    needsLocationPermission = false;
                    viewModelHasLocationSelected = false;
                    viewModelStepIcon = 0;
                    viewModelStepStructure = null;
                    viewModelIconTint = 0;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= needsLocationPermission ? 16384L : 8192L;
                }
                if ((dirtyFlags & 0x180L) != 0L) {
                    dirtyFlags |= viewModelHasLocationSelected ? 1024L : 512L;
                }
                // The radius layout is gone (8) while location permission is still needed and
                // visible (0) otherwise.
                radiusLayoutVisibility = needsLocationPermission ? 8 : 0;
            } else {
                searchTextWatcher = null;
                viewModelStepColor = 0;
                radiusLayoutVisibility = 0;
                viewModelHasLocationSelected = false;
                viewModelStepIcon = 0;
                viewModelStepStructure = null;
                viewModelIconTint = 0;
            }

            long locationEnabledFlags = dirtyFlags & 0x190L;
            if (locationEnabledFlags != 0L) {
                LiveData<Boolean> viewModelLocationEnabled;
                if (viewModel != null) {
                    viewModelLocationEnabled = viewModel.getHasResults();
                } else {
                    viewModelLocationEnabled = null;
                }
                updateLiveDataRegistration(4, viewModelLocationEnabled);
                boolean locationEnabled = safeUnbox(viewModelLocationEnabled != null ? viewModelLocationEnabled.getValue() : null);
                if (locationEnabledFlags != 0L) {
                    if (locationEnabled) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                // getHasResults swaps two views: true shows titleText and hides recyclerView,
                // while false or null does the reverse.
                titleTextVisibility = locationEnabled ? 0 : 8;
                if (locationEnabled) {
                    recyclerViewVisibility = 8;
                } else {
                    recyclerViewVisibility = 0;
                }
            } else {
                titleTextVisibility = 0;
                recyclerViewVisibility = 0;
            }

            if ((dirtyFlags & 0x1a0L) != 0L) {
                MutableLiveData<Boolean> viewModelInvalid;
                if (viewModel != null) {
                    // read viewModel.invalid
                    viewModelInvalid = viewModel.loading3;
                } else {
                    viewModelInvalid = null;
                }
                updateLiveDataRegistration(5, viewModelInvalid);
                invalidValue = safeUnbox(viewModelInvalid != null ? viewModelInvalid.getValue() : null);
                // contentLayout and mOptionsLayout receive opposite flags from loading3; for
                // example true gives the options layout true and the content layout false, and
                // null counts as false.
                notInvalid = safeUnbox(!invalidValue);
            } else {
                invalidValue = false;
                notInvalid = false;
            }
        } else {
            // These defaults only satisfy definite assignment: with no bit of 0x1bf set, every
            // setter below is skipped except the 0x140 one, which uses the step values computed
            // earlier.
            invalidValue = false;
            titleTextVisibility = 0;
            notInvalid = false;
            searchTextWatcher = null;
            viewModelStepColor = 0;
            question = null;
            nextEnabled = false;
            viewModelStepStructure = null;
            nextButtonVisibility = 0;
            radiusLayoutVisibility = 0;
            viewModelStepIcon = 0;
            answers = null;
            viewModelHasLocationSelected = false;
            viewModelIconTint = 0;
            recyclerViewVisibility = 0;
        }

        long viewModelDirtyFlags = dirtyFlags & 0x180L;
        int footerBackgroundColor;
        if (viewModelDirtyFlags != 0L) {
            // When isDarkMode returns true the footer uses the black colour resource; otherwise it
            // uses the view model's step colour.
            if (viewModelHasLocationSelected) {
                footerBackgroundColor = getColorFromResource(this.footer, R.color.black);
            } else {
                footerBackgroundColor = viewModelStepColor;
            }
        } else {
            footerBackgroundColor = 0;
        }

        if ((dirtyFlags & 0x181L) != 0L) {
            this.nextButton.setVisibility(nextButtonVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            this.nextButton.setEnabled(nextEnabled);
        }
        // The listeners and the title's placeholder text never change, so they are written only on
        // a full rebind.
        if ((0x100L & dirtyFlags) != 0L) {
            this.nextButton.setOnClickListener(mSaveClickListener);
            this.searchField.setOnEditorActionListener(mEditorActionListener);
            this.mapImage.setOnClickListener(mOptionsClickListener);
            this.mIconView.setOnClickListener(mIconClickListener);
            TextView view = this.titleText;
            TextViewBindingAdapter.setText(view, view.getResources().getString(R.string.search_placeholder_text));
        }
        if ((0x140L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.card, stepSearchable);
            this.mProgressIndicator.setProgress(stepCurrentStepId);
        }
        if (viewModelDirtyFlags != 0L) {
            // Only the after-text-changed slot is filled; a null watcher, which occurs when no
            // view model is set, leaves no after-text callback registered.
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, searchTextWatcher, null);
            BindingAdapters.setImageTint(this.mIconView, viewModelIconTint);
            this.mRadiusLayout.setVisibility(radiusLayoutVisibility);
            this.mProgressIndicator.setFillStructure(viewModelStepStructure);
            BindingAdapters.setImageRes(this.mRadiusIcon, viewModelStepIcon);
            BindingAdapters.setImageTint(this.mRadiusIcon, viewModelStepColor);
            // The chosen colour is wrapped as a drawable because the footer is set through its
            // background.
            ViewBindingAdapter.setBackground(this.footer, Converters.convertColorToDrawable(footerBackgroundColor));
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.contentLayout, notInvalid);
            BindingAdapters.setVisible(this.mOptionsLayout, invalidValue);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.mQuestionText, question);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // The answers list goes to the recycler view through the shared adapter and is null
            // when the view model or its answers LiveData is missing.
            BindingAdapters.setAnswers(this.recyclerView, answers);
        }
    }
    // Listener Stub Implementations
    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        /**
         * Target of the forwarded edits; set by withViewModel so that one static watcher instance
         * can be moved from one view model to another across rebinds.
         */
        private TalentWizardStepLocationViewModel viewModel;
        public TalentWizardStepLocationBinding2.SearchTextWatcher withViewModel(TalentWizardStepLocationViewModel value) {
            this.viewModel = value;
            // Returning null for a null view model means no watcher is attached, so
            // afterTextChanged is not reached without a target.
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Each edit of the search field is passed as the live Editable to onQueryChanged.
            this.viewModel.onQueryChanged(editable);
        }
    }
}
