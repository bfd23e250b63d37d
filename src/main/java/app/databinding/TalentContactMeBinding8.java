/*
 * Binds a phone-number form to its view model in both directions. executeBindings copies the view
 * model's phoneNumber LiveData into the input field, and nameTextWatcher copies each edit back
 * into the same LiveData. Dirty bits 0x1 (phoneNumber), 0x2 (view model) and 0x4 (full rebind) are
 * set under the object lock by onFieldChange, the setter and invalidateAll, and executeBindings
 * reads and clears them first. The watcher is attached only on a full rebind, which the
 * constructor triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TalentContactMeBinding8 extends TalentContactMeBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Writes the text typed into inputField back to viewModel.phoneNumber
    private androidx.databinding.InverseBindingListener nameTextWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs after the field's text changes. It does nothing when the view model or its
        // phoneNumber is null, so typed text then stays only in the field.
        @Override
        public void onChange() {
            java.lang.String inputFieldGetText = null;
            com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact.TalentContactMeViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber1 = null;

            // getTextString reads the field's current text as a String.
            inputFieldGetText = TextViewBindingAdapter.getTextString(inputField);
            if (viewModel != null) {
                // read viewModel.phoneNumber
                viewModelPhoneNumber1 = viewModel.getPhoneNumber();
                if (viewModelPhoneNumber1 != null) {
                    // Setting the value triggers slot 0 in onFieldChange and a rebind that writes
                    // the same text back. TextViewBindingAdapter.setText skips text whose content
                    // is unchanged, so the round trip ends there.
                    viewModelPhoneNumber1.setValue(inputFieldGetText);
                }
            }
        }
    };

    public TalentContactMeBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the input field at 1, and the guidelines and TextInputLayout
        // at 2 to 4 listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TalentContactMeBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the phoneNumber LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the input field carry expressions, so only their tags are cleared.
        this.inputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x7 in executeBindings includes this bit, and the watcher block checks it
                // alone, so both the text and the watcher are bound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This layout has a single variable; any other id returns false.
        if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact.TalentContactMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact.TalentContactMeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings fetch phoneNumber from the new view model and register
            // slot 0 to it, replacing the LiveData of the previous one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; other slots report no
                // change.
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberGetValue = null;
        com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact.TalentContactMeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;

        // Any of the three bits re-reads the value: 0x1 a new value, 0x2 a new view model, 0x4 a
        // full rebind. With no view model the field is set from a null value, which clears it.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // Registering even a null LiveData drops the observer on any previous one.
                updateLiveDataRegistration(0, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.inputField, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The three TextWatcher hooks are null, and nameTextWatcher is passed as the inverse
            // listener the adapter calls when the text changes. It is installed once and reads
            // mViewModel at each edit, so changing the view model needs no reinstall.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, nameTextWatcher);
        }
    }
    /**
     * Holds all bits set until the constructor's invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Views with ids but no expressions get fixed array indices 2 to 4 so the constructor can
        // pass them to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.til_phone_number, 4);
    }
}
