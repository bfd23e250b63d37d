/*
 * Binds a timetable subscription search card to a TimetableSubscriptionSearchViewModel. It
 * observes three LiveData values: the search results, an on/off value read from the view model's
 * online field, and the selected type index. It pushes these into the search field and a
 * DropdownCard. Setters and LiveData callbacks set bits in a dirty mask and request a rebind;
 * executeBindings takes and clears the mask and updates only the views that depend on the set
 * bits. Typing, editor actions and dropdown clicks come back through three numbered callback
 * objects, which forward to the view model when one is set.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.NavigationViewModel;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;
import com.velsazo.mijnstucommapp.views.DropdownCard;
import dropdown.DropdownSection;
import listeners.ClickListenerCallback;
import listeners.EditorActionCallback;
import listeners.TextWatcherCallback;

import java.util.List;

public class TimetableSubscriptionSearchBinding3 extends TimetableSearchCardBinding implements EditorActionCallback.EditorActionHandler, TextWatcherCallback.TextChangeHandler, ClickListenerCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array. The
     * search container goes to slot 3, which lets the constructor cast bindings[3] to
     * RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_container, 3);
    }

    // views
    @NonNull
    private final CardView cardView;
    // listeners
    @Nullable
    private final TextView.OnEditorActionListener editorActionListener;
    @Nullable
    private final Runnable dropdownClickListener;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged textWatcher;

    /**
     * The dirty bits mean: 0x1 results changed, 0x2 enabled value changed, 0x4 selected index
     * changed, 0x8 view model replaced, 0x10 full rebind. The value starts at -1, with all bits
     * set, until invalidateAll in the constructor replaces it with 0x10. After construction, every
     * read and write holds the lock on this.
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings walks root and fills a four-slot array: slot 0 is the root CardView, slot 1 the
     * search field, slot 2 the dropdown card, and slot 3 the search container found through
     * sViewsWithIds.
     */
    public TimetableSubscriptionSearchBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 3 as the local field count, giving one observer slot each to the results, enabled and
     * index LiveData. Binding tags on the bound views are cleared, and setRootTag ties this
     * binding to root.
     */
    private TimetableSubscriptionSearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (EditText) bindings[1]
                , (RelativeLayout) bindings[3]
                , (DropdownCard) bindings[2]
        );
        this.searchField.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.dropdownCard.setTag(null);
        setRootTag(root);
        // listeners
        this.editorActionListener = new EditorActionCallback(this, 2);
        this.textWatcher = new TextWatcherCallback(this, 1);
        this.dropdownClickListener = new ClickListenerCallback(this, 3);
        // Must run after the listeners exist: it sets the full-rebind bit, so the first
        // executeBindings attaches the listeners and reads every view model value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops the other bits. 0x10 alone is enough because
            // every update branch in executeBindings tests a mask that includes 0x10.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. Slot 0 is the results list, slot 1 the enabled
        // value and slot 2 the selected index, matching the updateLiveDataRegistration calls in
        // executeBindings. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelResults((LiveData<List<DropdownSection>>) object, fieldId);
            case 1:
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIndex((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelResults(LiveData<List<DropdownSection>> ViewModelResults, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id leaves the mask alone and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        // Follows the same pattern as the results handler, setting bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIndex(MutableLiveData<Integer> ViewModelIndex, int fieldId) {
        // Follows the same pattern, setting bit 0x4 for the selected index.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 58, which tells the caller this binding has no such
        // variable.
        boolean variableSet = true;
        // 58 is the id of the viewModel variable
        if (58 == variableId) {
            setViewModel((TimetableSubscriptionSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TimetableSubscriptionSearchViewModel ViewModel) {
        // Sets bit 0x8, so the next pass re-reads all three LiveData values from the new view
        // model; it then notifies observers of property 58 and schedules the rebind.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a change that arrives during binding sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every branch below works with the same view model even if
        // setViewModel runs in the meantime.
        TimetableSubscriptionSearchViewModel viewModel = this.viewModel;
        int viewModelEnabledGetValueViewDrCommonColorGray666ViewDrCommonColorDivider = 0;
        LiveData<List<DropdownSection>> viewModelResults = null;
        boolean viewModelEnabledGetValue = false;
        Boolean viewModelEnabledGetValue1 = null;
        MutableLiveData<Boolean> viewModelEnabled = null;
        List<DropdownSection> viewModelResultsGetValue = null;
        MutableLiveData<Integer> viewModelIndex = null;
        boolean viewModelHasSearchTypes = false;
        Integer viewModelIndexGetValue1 = null;
        int viewModelIndexGetValue_1 = 0;
        int viewModelHasSearchTypesViewVisibleViewGone = 0;

        // Mask 0x19 combines full rebind, new view model and a results change. For example, if
        // only the results LiveData fires, the mask is 0x1: this branch and the bindLines update
        // run, while the enabled, index and visibility branches are skipped.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.results
                    viewModelResults = viewModel.getSearchItems();
                }
                // Points observer slot 0 at the current results LiveData, or stops observing when
                // there is no view model, so that later emissions reach onFieldChange.
                updateLiveDataRegistration(0, viewModelResults);


                if (viewModelResults != null) {
                    // read viewModel.results.getValue()
                    viewModelResultsGetValue = viewModelResults.getValue();
                }
        }
        // Mask 0x1a covers full rebind, new view model and a change in the enabled LiveData, which
        // is the view model's online field.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchEnabled
                    viewModelEnabled = viewModel.online;
                }
                updateLiveDataRegistration(1, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.searchEnabled.getValue()
                    viewModelEnabledGetValue1 = viewModelEnabled.getValue();
                }


                // read safeUnbox(viewModel.searchEnabled.getValue())
                viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabledGetValue1);
            // safeUnbox above turns a null Boolean into false. With no view model or no value, the
            // field therefore ends up disabled with the divider_color hint.
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelEnabledGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.searchEnabled.getValue() ? @color/gray666 : @color/divider_color
                viewModelEnabledGetValueViewDrCommonColorGray666ViewDrCommonColorDivider = ((viewModelEnabledGetValue) ? (getColorFromResource(searchField, R.color.gray666)) : (getColorFromResource(searchField, R.color.divider_color)));
        }
        // Mask 0x1c covers full rebind, new view model and a change in the selected index. A null
        // index unboxes to 0, so the dropdown then selects position 0.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedTypeIndex
                    viewModelIndex = viewModel.selectedTypeIndex;
                }
                updateLiveDataRegistration(2, viewModelIndex);


                if (viewModelIndex != null) {
                    // read viewModel.selectedTypeIndex.getValue()
                    viewModelIndexGetValue1 = viewModelIndex.getValue();
                }


                // read safeUnbox(viewModel.selectedTypeIndex.getValue())
                viewModelIndexGetValue_1 = ViewDataBinding.safeUnbox(viewModelIndexGetValue1);
        }
        // Mask 0x18 has no LiveData bit, so visibility is recomputed only on a full rebind or a
        // new view model. hasSearchTypes() is a plain call, and changes to its result are not
        // observed.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasSearchTypes()
                    viewModelHasSearchTypes = viewModel.hasSearchTypes();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelHasSearchTypes) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.hasSearchTypes() ? View.VISIBLE : View.GONE
                viewModelHasSearchTypesViewVisibleViewGone = ((viewModelHasSearchTypes) ? (0) : (8));
        }
        // Listeners are attached only on the full-rebind pass. Each reads this.viewModel when it
        // fires, so replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.searchField.setOnEditorActionListener(editorActionListener);
            // Only the after-text-changed hook is set; the before-text and on-text hooks and the
            // inverse binding listener are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.searchField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, textWatcher, (InverseBindingListener)null);
            DropdownCard.bindCardClickRunnable(this.dropdownCard, dropdownClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.searchField.setEnabled(viewModelEnabledGetValue);
            this.searchField.setHintTextColor(viewModelEnabledGetValueViewDrCommonColorGray666ViewDrCommonColorDivider);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.dropdownCard.setVisibility(viewModelHasSearchTypesViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list passed here is null when there is no view model or the LiveData holds no
            // value yet.
            DropdownCard.bindLines(this.dropdownCard, viewModelResultsGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            DropdownCard.bindSelectedIndex(this.dropdownCard, viewModelIndexGetValue_1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void afterTextChanged(int callbackArg_0, Editable textEditable) {
        // localize variables for thread safety
        TimetableSubscriptionSearchViewModel viewModel = this.viewModel;
        // Forwards the edited text to onQueryChanged only when a view model is set; otherwise the
        // change is dropped.
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onQueryChanged(textEditable);
        }
    }

    /**
     * Runs for IME actions on the search field. The result of clearPendingAction becomes the
     * listener's return value; with no view model it is false, so this listener leaves the action
     * unhandled.
     */
    @Override
    public final boolean onEditorAction(int callbackArg_0, TextView textView1, int int2, KeyEvent event3) {
        // localize variables for thread safety
        NavigationViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean tmpResult = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            tmpResult = viewModel.clearPendingAction();
        }
        return tmpResult;
    }

    /**
     * A click on the dropdown card asks the view model to open the dropdown; without a view model,
     * the click does nothing.
     */
    @Override
    public final void onClick(int callbackArg_0) {
        // localize variables for thread safety
        TimetableSubscriptionSearchViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.requestDropdownOpen();
        }
    }
}
