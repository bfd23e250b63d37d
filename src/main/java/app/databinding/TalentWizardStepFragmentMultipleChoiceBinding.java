/*
 * Binds one multiple-choice wizard step screen to a Step and a
 * TalentWizardStepMultipleChoiceViewModel. Setters and LiveData change callbacks mark bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bit masks match. Five view-model LiveData values (online,
 * answers, allSelected, the any-selected flag and the filtered-answers flag) are observed through
 * registration slots 0 to 4, and their changes come back through onFieldChange. Clicks and the
 * search field's editor action return through onClick and onEditorAction by numeric source id, and
 * typed text reaches the view model through SearchTextWatcher.
 */
package app.databinding;

import android.content.res.Resources;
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

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.multiple_choice.TalentWizardStepMultipleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.DashDividerLine;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.SectionedProgressIndicator;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallbackWithView;
import listeners.EditorActionCallback;

import java.util.List;

/**
 * Implements both callback handler interfaces, so every listener built in the constructor calls
 * back into this object with its fixed source id.
 */
public class TalentWizardStepFragmentMultipleChoiceBinding extends TalentWizardMultipleChoiceBinding implements listeners.EditorActionCallback.EditorActionHandler, listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ImageView mboundView1;
    private final ImageView selectAllIcon;
    private final RelativeLayout mboundView13;
    /**
     * Binding of the included placeholder card; this binding forwards its lifecycle owner,
     * invalidation and pending-binding checks to it.
     */
    private final ContentCardBinding mboundView15;
    private final CardView contentCard;
    private final SectionedProgressIndicator progressIndicator;
    private final CardView headerCard;
    private final ImageView emptyStateIcon;
    private final TextView questionText;
    private final LinearLayout selectAllLayout;
    /**
     * Created lazily on the first view-model pass and then reused, rebound each time to whichever
     * view model is current.
     */
    private SearchTextWatcher searchTextWatcher;
    // listeners
    private final TextView.OnEditorActionListener mCallback4;
    // bit set of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    /**
     * Click listeners carry fixed source ids (mCallback6 is 1, mCallback1 is 3, mCallback2 is 4,
     * mCallback3 is 5), and onClick switches on them; the editor listener uses id 2.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;

    static {
        // The layout has 21 mapped slots: slot 13 contains the included placeholder layout, whose
        // binding lands at index 17, and three views at indices 18 to 20 are located by resource
        // id instead of by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(13, new String[]{"card_placeholder_full_screen_no_margin"}, new int[]{17}, new int[]{R.layout.card_placeholder_full_screen_no_margin});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_talent_step_multiple_choice_header, 18);
        sViewsWithIds.put(R.id.nsvwth_talent_wizard_step_single_choice, 19);
        sViewsWithIds.put(R.id.iv_dotted_line_under, 20);
    }

    public TalentWizardStepFragmentMultipleChoiceBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns the 21-slot array that the private
        // constructor casts from, so the indices there must match the static tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private TalentWizardStepFragmentMultipleChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching cases 0 to 4 in onFieldChange
        // and the slots used by updateLiveDataRegistration.
        super(bindingComponent, root, 5
                , (Button) bindings[14], (Button) bindings[16], (EditText) bindings[7], (DashDividerLine) bindings[20], (LinearLayout) bindings[6], (NestedScrollViewWithTransparentHeader) bindings[19], (RelativeLayout) bindings[18], (RelativeLayout) bindings[0], (RecyclerView) bindings[11], (TextView) bindings[9], (TextView) bindings[12]);
        // Each mapped view has its tag cleared after lookup, and setRootTag then associates the
        // root view with this binding.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.editText.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.selectAllIcon = (ImageView) bindings[10];
        this.selectAllIcon.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (ContentCardBinding) bindings[17];
        // Registers the included card binding as a child of this one.
        setContainedBinding(this.mboundView15);
        this.contentCard = (CardView) bindings[15];
        this.contentCard.setTag(null);
        this.progressIndicator = (SectionedProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        this.headerCard = (CardView) bindings[3];
        this.headerCard.setTag(null);
        this.emptyStateIcon = (ImageView) bindings[4];
        this.emptyStateIcon.setTag(null);
        this.questionText = (TextView) bindings[5];
        this.questionText.setTag(null);
        this.selectAllLayout = (LinearLayout) bindings[8];
        this.selectAllLayout.setTag(null);
        this.relativeLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // The editor listener's id 2 is never checked, because onEditorAction is the only handler
        // for it.
        this.mCallback4 = new EditorActionCallback(this, 2);
        this.mCallback3 = new ClickListenerCallbackWithView(this, 5);
        this.mCallback1 = new ClickListenerCallbackWithView(this, 3);
        this.mCallback6 = new ClickListenerCallbackWithView(this, 1);
        this.mCallback2 = new ClickListenerCallbackWithView(this, 4);
        // Leaves only the full-refresh bit set, so the first executeBindings installs listeners
        // and fills every view.
        invalidateAll();
    }

    /**
     * Slot 2 (allSelected) maps to bit 0x4. Only fieldId 0, meaning the whole value changed, is
     * handled; any other id is reported as not handled.
     */
    private boolean onChangeAllSelected(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (answers) maps to bit 0x2, which only the answer-list section reads.
     */
    private boolean onChangeAnswers(LiveData<List<Answer>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (getAnySelected) maps to bit 0x8, which only drives button2's enabled state.
     */
    private boolean onChangeNextEnabled(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (online) maps to bit 0x1, which only drives the content and placeholder visibilities.
     */
    private boolean onChangeIsConnected(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (getFilteredAnswers) maps to bit 0x10, which switches between the answer list and the
     * empty-search text.
     */
    private boolean onChangeNoSearchResults(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if any local bit is still set, or if the included card binding
        // has work left.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies inside every mask tested in executeBindings, so the next pass refreshes
            // all views. The included card is invalidated as well.
            mDirtyFlags = 0x80L;
        }
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 is online, 1
        // answers, 2 allSelected, 3 getAnySelected and 4 getFilteredAnswers.
        switch (localFieldId) {
            case 0:
                return onChangeIsConnected((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeAnswers((LiveData<List<Answer>>) object, fieldId);
            case 2:
                return onChangeAllSelected((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeNextEnabled((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeNoSearchResults((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included card binding shares this screen's lifecycle owner.
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this binding has no such
        // variable.
        if (48 == variableId) {
            setStep((Step) variable);
        } else if (58 == variableId) {
            setViewModel((TalentWizardStepMultipleChoiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStep(Step step) {
        this.step = step;
        synchronized (this) {
            // Bit 0x20 refreshes only the question text, the progress value and the search row
            // visibility (mask 0xa0).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final boolean onEditorAction(int arg0, TextView arg1, int arg2, KeyEvent arg3) {
        // localize variables for thread safety
        // viewModel
        TalentWizardStepMultipleChoiceViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Returns whatever clearPendingAction returns. With no view model set, it returns false.
        viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            return viewModel.clearPendingAction();
        }
        return false;
    }

    public void setViewModel(TalentWizardStepMultipleChoiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is part of every view-model mask (0xc0 and wider). A new view model
            // therefore re-reads all its values and re-registers all five LiveData slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        TalentWizardStepMultipleChoiceViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Id 1 from mboundView1 calls resetStep, 3 from selectAllLayout calls toggleAllAnswers, 4
        // from button1 calls onRefresh, and 5 from button2 calls onAllAnswersSelected. Each click
        // is ignored while no view model is set.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resetStep();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleAllAnswers();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRefresh();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAllAnswersSelected();
                }
                break;
            }
        }
    }

    /**
     * Bits: 0x1 online, 0x2 answers, 0x4 allSelected, 0x8 any-selected, 0x10 filtered answers,
     * 0x20 step, 0x40 view model, 0x80 full refresh. For example, a change to answers alone leaves
     * 0x2, which passes 0xdf and 0xc2 but fails 0xc1, 0xc4, 0xc8, 0xd0, 0xc0 and 0xa0, so only the
     * answer list is re-read and set on the RecyclerView.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Step step = this.step;
        TalentWizardStepMultipleChoiceViewModel viewModel = this.viewModel;
        String stepQuestion;
        int stepCurrentStepId;
        boolean stepSearchable;
        if ((dirtyFlags & 0xa0L) != 0) {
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
            // safeUnbox turns null into 0 or false. A missing step or null getters therefore give
            // progress 0, searchable false and a null question.
            stepCurrentStepId = ViewDataBinding.safeUnbox(currentStepId);
            stepSearchable = ViewDataBinding.safeUnbox(searchable);
        } else {
            stepSearchable = false;
            stepQuestion = null;
            stepCurrentStepId = 0;
        }
        int contentVisibility;
        int placeholderVisibility;
        boolean viewModelSearchActive;
        SearchTextWatcher viewModelSearchTextWatcher;
        int viewModelHeaderColor;
        int viewModelClearSearchTint;
        int selectAllIconColor;
        boolean viewModelNextEnabled;
        List<Answer> viewModelAnswers;
        int viewModelHeaderImage;
        int emptySearchVisibility;
        String viewModelStepStructure;
        int answersVisibility;
        int selectAllTextColor;
        String selectAllLabel;
        // 0xdf is every bit except the step bit. Without one of them, all view-model values keep
        // their defaults and the matching view updates below are skipped.
        if ((dirtyFlags & 0xdfL) != 0) {
            long connectedFlags = dirtyFlags & 0xc1L;
            if (connectedFlags != 0) {
                LiveData<Boolean> viewModelIsConnected;
                if (viewModel != null) {
                    viewModelIsConnected = viewModel.online;
                } else {
                    viewModelIsConnected = null;
                }
                // Registering slot 0 observes the current online LiveData and drops any previously
                // observed one, which is why a new view model re-runs every registration.
                updateLiveDataRegistration(0, viewModelIsConnected);
                // A missing view model, a missing LiveData or a null value all count as offline.
                boolean isConnected = ViewDataBinding.safeUnbox(viewModelIsConnected != null ? viewModelIsConnected.getValue() : null);
                if (connectedFlags != 0) {
                    long flags;
                    long extraFlags;
                    if (isConnected) {
                        flags = dirtyFlags | 0x800L;
                        extraFlags = 0x200000L;
                    } else {
                        flags = dirtyFlags | 0x400L;
                        extraFlags = 0x100000L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // Online shows the content and header cards and hides the no-internet placeholder
                // and its refresh button; offline does the reverse.
                if (isConnected) {
                    contentVisibility = View.VISIBLE;
                } else {
                    contentVisibility = View.GONE;
                }
                if (isConnected) {
                    placeholderVisibility = View.GONE;
                } else {
                    placeholderVisibility = View.VISIBLE;
                }
            } else {
                placeholderVisibility = 0;
                contentVisibility = 0;
            }
            long viewModelFlags = dirtyFlags & 0xc0L;
            if (viewModelFlags != 0) {
                if (viewModel != null) {
                    viewModelSearchActive = viewModel.isDarkMode();
                    // This branch only runs with a non-null view model, so bind here always
                    // returns the shared watcher.
                    SearchTextWatcher watcher = searchTextWatcher;
                    if (watcher == null) {
                        watcher = new SearchTextWatcher();
                        searchTextWatcher = watcher;
                    }
                    viewModelSearchTextWatcher = watcher.bind(viewModel);
                    // These ints go straight to views below: the header color tints emptyStateIcon
                    // (and can become the root background), and the header image is
                    // emptyStateIcon's drawable resource.
                    viewModelHeaderColor = viewModel.getFilteredAnswerCount();
                    viewModelHeaderImage = viewModel.getTotalAnswerCount();
                    viewModelStepStructure = viewModel.getStepStructure();
                    viewModelClearSearchTint = viewModel.getIconColor();
                } else {
                    viewModelSearchTextWatcher = null;
                    viewModelSearchActive = false;
                    viewModelHeaderColor = 0;
                    viewModelHeaderImage = 0;
                    viewModelStepStructure = null;
                    viewModelClearSearchTint = 0;
                }
                if (viewModelFlags != 0) {
                    dirtyFlags |= viewModelSearchActive ? 0x20000L : 0x10000L;
                }
            } else {
                viewModelSearchTextWatcher = null;
                viewModelSearchActive = false;
                viewModelHeaderColor = 0;
                viewModelHeaderImage = 0;
                viewModelStepStructure = null;
                viewModelClearSearchTint = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<List<Answer>> viewModelAnswersData;
                if (viewModel != null) {
                    // read viewModel.answers
                    viewModelAnswersData = viewModel.getAnswers();
                } else {
                    viewModelAnswersData = null;
                }
                updateLiveDataRegistration(1, viewModelAnswersData);
                if (viewModelAnswersData != null) {
                    // read viewModel.answers.getValue()
                    viewModelAnswers = viewModelAnswersData.getValue();
                } else {
                    viewModelAnswers = null;
                }
            } else {
                viewModelAnswers = null;
            }
            long allSelectedFlags = dirtyFlags & 0xc4L;
            if (allSelectedFlags != 0) {
                LiveData<Boolean> viewModelAllSelected;
                if (viewModel != null) {
                    // read viewModel.allSelected
                    viewModelAllSelected = viewModel.allSelected;
                } else {
                    viewModelAllSelected = null;
                }
                updateLiveDataRegistration(2, viewModelAllSelected);
                // A null allSelected value counts as not all selected.
                boolean allSelected = ViewDataBinding.safeUnbox(viewModelAllSelected != null ? viewModelAllSelected.getValue() : null);
                if (allSelectedFlags != 0) {
                    long flags;
                    long extraFlags;
                    if (allSelected) {
                        flags = dirtyFlags | 0x200L | 0x2000L;
                        extraFlags = 0x8000L;
                    } else {
                        flags = dirtyFlags | 0x100L | 0x1000L;
                        extraFlags = 0x4000L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // With everything selected, the select-all row turns default_blue and shows the
                // deselect label. Otherwise it uses the black card text color with the select
                // label.
                if (allSelected) {
                    selectAllTextColor = ViewDataBinding.getColorFromResource(this.textView1, R.color.default_blue);
                } else {
                    selectAllTextColor = ViewDataBinding.getColorFromResource(this.textView1, R.color.card_content_text_color_black);
                }
                selectAllIconColor = allSelected ? ViewDataBinding.getColorFromResource(this.selectAllIcon, R.color.default_blue)
                        : ViewDataBinding.getColorFromResource(this.selectAllIcon, R.color.card_content_text_color_black);
                Resources resources;
                int labelRes;
                if (allSelected) {
                    resources = this.textView1.getResources();
                    labelRes = R.string.talent_wizard_interests_deselect_all;
                } else {
                    resources = this.textView1.getResources();
                    labelRes = R.string.talent_wizard_interests_select_all;
                }
                // The label is resolved through textView1's resources, so it follows that view's
                // context configuration.
                selectAllLabel = resources.getString(labelRes);
            } else {
                selectAllLabel = null;
                selectAllIconColor = 0;
                selectAllTextColor = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> viewModelNextEnabledData;
                if (viewModel != null) {
                    viewModelNextEnabledData = viewModel.getAnySelected();
                } else {
                    viewModelNextEnabledData = null;
                }
                updateLiveDataRegistration(3, viewModelNextEnabledData);
                // button2 is enabled only when the any-selected value is true; null counts as
                // false.
                viewModelNextEnabled = ViewDataBinding.safeUnbox(viewModelNextEnabledData != null ? viewModelNextEnabledData.getValue() : null);
            } else {
                viewModelNextEnabled = false;
            }
            long noResultsFlags = dirtyFlags & 0xd0L;
            if (noResultsFlags != 0) {
                LiveData<Boolean> viewModelNoSearchResults;
                if (viewModel != null) {
                    viewModelNoSearchResults = viewModel.getFilteredAnswers();
                } else {
                    viewModelNoSearchResults = null;
                }
                updateLiveDataRegistration(4, viewModelNoSearchResults);
                // A null value from getFilteredAnswers counts as having results, so the answer
                // list stays visible.
                boolean noSearchResults = ViewDataBinding.safeUnbox(viewModelNoSearchResults != null ? viewModelNoSearchResults.getValue() : null);
                if (noResultsFlags != 0) {
                    long flags;
                    long extraFlags;
                    if (noSearchResults) {
                        flags = dirtyFlags | 0x80000L;
                        extraFlags = 0x800000L;
                    } else {
                        flags = dirtyFlags | 0x40000L;
                        extraFlags = 0x400000L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // True hides the answer list and shows textView2, whose text is the fixed search
                // placeholder set once in the 0x80 section.
                answersVisibility = noSearchResults ? View.GONE : View.VISIBLE;
                emptySearchVisibility = noSearchResults ? View.VISIBLE : View.GONE;
            } else {
                answersVisibility = 0;
                emptySearchVisibility = 0;
            }
        } else {
            selectAllLabel = null;
            selectAllIconColor = 0;
            viewModelStepStructure = null;
            viewModelNextEnabled = false;
            viewModelSearchTextWatcher = null;
            viewModelHeaderImage = 0;
            selectAllTextColor = 0;
            placeholderVisibility = 0;
            contentVisibility = 0;
            answersVisibility = 0;
            viewModelSearchActive = false;
            viewModelAnswers = null;
            viewModelHeaderColor = 0;
            emptySearchVisibility = 0;
            viewModelClearSearchTint = 0;
        }
        // 0xc0 means a new view model or a full refresh. Only then are the background, tints, fill
        // structure and search watcher reapplied.
        long searchActiveFlags = dirtyFlags & 0xc0L;
        int rootBackgroundColor;
        if (searchActiveFlags != 0) {
            // isDarkMode true paints the root black. Otherwise the root uses the same int that
            // tints emptyStateIcon.
            if (viewModelSearchActive) {
                rootBackgroundColor = ViewDataBinding.getColorFromResource(this.relativeLayout, R.color.black);
            } else {
                rootBackgroundColor = viewModelHeaderColor;
            }
        } else {
            rootBackgroundColor = 0;
        }
        // Runs only on a full refresh. Listeners are attached once, and the placeholder card gets
        // its fixed selected state, blue count color, website icon, no-internet title and zero
        // ratio.
        if ((dirtyFlags & 0x80L) != 0) {
            this.button1.setOnClickListener(mCallback2);
            this.button2.setOnClickListener(mCallback3);
            this.editText.setOnEditorActionListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView15.setSelected(Boolean.TRUE);
            this.mboundView15.setCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.default_blue));
            this.mboundView15.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_website));
            this.mboundView15.setTitle(getRoot().getResources().getString(R.string.talent_wizard_placeholder_no_internet));
            this.mboundView15.setRatio(getRoot().getResources().getDimension(R.dimen.zero_dp));
            this.selectAllLayout.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setText(this.textView2, this.textView2.getResources().getString(R.string.search_placeholder_text));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // button1 and the placeholder card always share one visibility, and so do contentCard
            // and headerCard.
            this.button1.setVisibility(placeholderVisibility);
            this.mboundView15.getRoot().setVisibility(placeholderVisibility);
            this.contentCard.setVisibility(contentVisibility);
            this.headerCard.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.button2.setEnabled(viewModelNextEnabled);
        }
        if (searchActiveFlags != 0) {
            // Installs the bound watcher on editText, so each edit calls setSearchQuery on the
            // current view model.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, viewModelSearchTextWatcher, null);
            BindingAdapters.setImageTint(this.mboundView1, viewModelClearSearchTint);
            this.progressIndicator.setFillStructure(viewModelStepStructure);
            BindingAdapters.setImageRes(this.emptyStateIcon, viewModelHeaderImage);
            BindingAdapters.setImageTint(this.emptyStateIcon, viewModelHeaderColor);
            ViewBindingAdapter.setBackground(this.relativeLayout, Converters.convertColorToDrawable(rootBackgroundColor));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Shows the search row only for steps whose searchable flag is true.
            BindingAdapters.setVisible(this.linearLayout, stepSearchable);
            this.progressIndicator.setProgress(stepCurrentStepId);
            TextViewBindingAdapter.setText(this.questionText, stepQuestion);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setImageTint(this.selectAllIcon, selectAllIconColor);
            TextViewBindingAdapter.setText(this.textView1, selectAllLabel);
            this.textView1.setTextColor(selectAllTextColor);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.recyclerView.setVisibility(answersVisibility);
            this.textView2.setVisibility(emptySearchVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Runs after the visibility update, so the list receives its data whether it is
            // currently shown or not.
            BindingAdapters.setAnswers(this.recyclerView, viewModelAnswers);
        }
        // Runs the included card's pending bindings now, after its values were set earlier in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.mboundView15);
    }

    // Listener Stub Implementations
    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private TalentWizardStepMultipleChoiceViewModel value;

        /**
         * Rebinding redirects later edits to the new view model. A null view model yields null,
         * and that null is what gets passed to setTextWatcher.
         */
        public SearchTextWatcher bind(TalentWizardStepMultipleChoiceViewModel value) {
            this.value = value;
            if (value == null)
                return null;
            return this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Forwards the Editable itself, not a String copy, after every change to editText.
            this.value.setSearchQuery(editable);
        }
    }
}
