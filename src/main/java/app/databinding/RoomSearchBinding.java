/*
 * Binds a room-number search field to a RoomAvailabilityOverviewViewModel: editor actions and text
 * edits are forwarded to the model, and the field's enabled state and hint colour follow the
 * model's online LiveData. Observed slot 0 sets bit 0x1, setViewModel sets 0x2 and invalidateAll
 * sets 0x4. executeBindings re-reads online on any of these bits and attaches the two listeners
 * only on the 0x4 pass.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bindingadapters.NavigationViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;

import listeners.EditorActionCallback;
import listeners.TextWatcherCallback;

public class RoomSearchBinding extends RoomSearchCardBinding implements EditorActionCallback.EditorActionHandler, TextWatcherCallback.TextChangeHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only search_container is found by id (slot 2); slot 0 is the root CardView and slot 1
        // the tagged EditText.
        viewsWithIds.put(R.id.search_container, 2);
    }
    // views
    private final CardView searchContainer;

    private long dirtyFlags = -1;
    // listeners
    private final TextView.OnEditorActionListener editorActionListener;
    /**
     * Both listeners are built once and read mViewModel when they fire, so replacing the model
     * needs no reattachment.
     */
    private final TextViewBindingAdapter.AfterTextChanged textWatcher;

    @Override
    public final boolean onEditorAction(int sourceId, TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // localize variables for thread safety
        NavigationViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.clearPendingAction()
        boolean viewModelClearPendingAction = false;

        // The result is returned as the editor-action result, so true consumes the action; without
        // a model, the method returns false and the default handling applies.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelClearPendingAction = viewModel.clearPendingAction();
        }
        return viewModelClearPendingAction;
    }

    @Override
    public final void afterTextChanged(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        RoomAvailabilityOverviewViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Receives the Editable after each edit; with no model, the text change is dropped.
            viewModel.onSearchTextChanged(callbackArg_0);
        }
    }

    public RoomSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private RoomSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0, handled by onChangeSearchFocus.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (RelativeLayout) bindings[2]
            );
        this.roomNumberEditText.setTag(null);
        this.searchContainer = (CardView) bindings[0];
        this.searchContainer.setTag(null);
        setRootTag(root);
        // listeners
        editorActionListener = new EditorActionCallback(this, 2);
        textWatcher = new TextWatcherCallback(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 58 :
                setViewModel((RoomAvailabilityOverviewViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchFocus((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered with viewModel.online in executeBindings, and any value change sets bit
     * 0x1.
     */
    private boolean onChangeSearchFocus(androidx.lifecycle.MutableLiveData<Boolean> viewModelSearchFocus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void setViewModel(RoomAvailabilityOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavigationViewModel viewModel = this.mViewModel;
        boolean viewModelFocusValue = false;
        // 0x7 covers every bit this binding sets, so the online value is re-read on every pass
        // that has work.
        long focusFlags = dirtyFlags & 0x7L;
        int hintColor;
        if (focusFlags != 0L) {
            LiveData<Boolean> viewModelFocus;
            if (viewModel != null) {
                viewModelFocus = viewModel.online;
            } else {
                viewModelFocus = null;
            }
            // Re-registers slot 0 against the current model's online LiveData, or stops observing
            // when there is no model.
            updateLiveDataRegistration(0, viewModelFocus);
            viewModelFocusValue = ViewDataBinding.safeUnbox(viewModelFocus != null ? viewModelFocus.getValue() : null);
            if (focusFlags != 0L) {
                dirtyFlags |= viewModelFocusValue ? 16L : 8L;
            }
            // Example: online true gives text_gray and an enabled field; false or no value gives
            // divider_color and a disabled field.
            hintColor = ViewDataBinding.getColorFromResource(roomNumberEditText, viewModelFocusValue ? R.color.text_gray : R.color.divider_color);
        } else {
            hintColor = 0;
        }
        if ((0x4L & dirtyFlags) != 0) {
            roomNumberEditText.setOnEditorActionListener(editorActionListener);
            // Only the after-text-changed callback is set; the before, on-change and
            // attribute-changed slots are null.
            TextViewBindingAdapter.setTextWatcher(roomNumberEditText, null, null, textWatcher, null);
        }
        // Runs under the same mask as the read above, so the enabled state and the hint colour
        // always change together.
        if ((dirtyFlags & 0x7L) != 0) {
            roomNumberEditText.setEnabled(viewModelFocusValue);
            roomNumberEditText.setHintTextColor(hintColor);
        }
    }
}
