/*
 * Binds a contact form's phone-number text field and its appointment-preference dropdown to two
 * string LiveData fields of the view model, in both directions. A long bitmask of dirty flags
 * records what changed, and access to it is synchronized on this instance. LiveData observers,
 * setViewModel and invalidateAll set bits and request a rebind; executeBindings later takes and
 * clears the mask and refreshes only the affected views. Two inverse listeners carry the views'
 * text back into the LiveData, which in turn marks the matching bit. While no view model is set,
 * both fields are bound to null and edits are dropped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TalentContactMeBinding6 extends TalentContactMeFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views not bound to expressions to their slots in the array built by
     * mapBindings; slots 3 to 6 hold the guidelines and text input layouts.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener mPhoneNumberWatcher = new InverseBindingListener() {
            // Runs when the phone field's text changes and writes that text into the view model's
            // phone LiveData; with no view model or a null LiveData, the edit is dropped and
            // nothing is stored.
            @Override
            public void onChange() {
                // Inverse of viewModel.phoneNumber.value
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(TalentContactMeBinding6.this.input);
                // viewModel.phoneNumber
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber;
                // viewModel.phoneNumber != null
                boolean viewModelPhoneNumberJavaLangObjectNull;
                // viewModel
                com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact.TalentContactMeViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                    viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                    if (viewModelPhoneNumberJavaLangObjectNull) {
                        // Setting the value notifies this binding's own observer, registered at
                        // slot 1 in executeBindings, so bit 0x2 is marked and the next pass
                        // re-reads the value.
                        viewModelPhoneNumber.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
    /**
     * The same write-back for the dropdown, into the appointment preference LiveData, which is
     * observed at slot 0 and marks bit 0x1.
     */
    private InverseBindingListener mPreferenceWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.appointmentPreferenceName.value
                //         is viewModel.getAppointmentPreferenceName().setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(TalentContactMeBinding6.this.dropdown);
                // viewModel
                com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact.TalentContactMeViewModel viewModel = mViewModel;
                // viewModel.appointmentPreferenceName != null
                boolean viewModelAppointmentPreferenceNameJavaLangObjectNull;
                // viewModel.getAppointmentPreferenceName()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAppointmentPreferenceName;

                if (viewModel != null) {
                    viewModelAppointmentPreferenceName = viewModel.getAppointmentPreferenceName();
                    viewModelAppointmentPreferenceNameJavaLangObjectNull = (viewModelAppointmentPreferenceName) != (null);
                    if (viewModelAppointmentPreferenceNameJavaLangObjectNull) {
                        viewModelAppointmentPreferenceName.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor
     * calls invalidateAll, which narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.til_phone_number, 5);
        sViewsWithIds.put(R.id.til_phone_preference, 6);
    }

    public TalentContactMeBinding6(DataBindingComponent bindingComponent, View root) {
        // Seven views are collected: slot 0 is the root, 1 and 2 are the bound input and dropdown,
        // and 3 to 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TalentContactMeBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guidelines are passed end first (slot 4), then start (slot 3). This class observes
        // two local field slots, 0 and 1, through updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.input.setTag(null);
        this.dropdown.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 alone, so the first pass attaches the text watchers and fills both fields.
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
            // Assigns rather than ORs, because bit 0x8 alone passes the 0xd, 0xe and 0x8 tests in
            // executeBindings, so everything is redone.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateLiveDataRegistration calls: 0 is the appointment
        // preference LiveData and 1 is the phone LiveData. Returning true marks work, and a rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneNumberLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePreferenceLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reached for slot 0, which executeBindings registers to the appointment preference LiveData;
     * bit 0x1 makes the next pass re-read that value through the 0xd mask.
     */
    private boolean onChangePhoneNumberLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneNumberLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 1, which executeBindings registers to the phone LiveData; bit 0x2 feeds the
     * 0xe mask.
     */
    private boolean onChangePreferenceLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> PreferenceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 58 is accepted; any other id returns false, telling the caller the
        // variable was not set here.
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
        synchronized (this) {
            // Bit 0x4 forces both LiveData to be fetched again from the new view model and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is taken and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and get their own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact.TalentContactMeViewModel viewModel = mViewModel;
        // viewModel.phoneNumber.value
        java.lang.String viewModelPhoneNumberValue = null;
        // viewModel.appointmentPreferenceName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAppointmentPreferenceName = null;
        // viewModel.phoneNumber
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        // viewModel.appointmentPreferenceName.value
        java.lang.String viewModelAppointmentPreferenceNameValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0x1, 0x4 and 0x8: the preference LiveData changed, a new view model
            // arrived, or everything was invalidated. For example, after setViewModel only 0x4 is
            // set. Both 0x4 & 0xd and 0x4 & 0xe are nonzero, so both values are re-read. But 0x4 &
            // 0x8 is zero, so the watchers are left as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appointmentPreferenceName
                        viewModelAppointmentPreferenceName = viewModel.getAppointmentPreferenceName();
                    }
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAppointmentPreferenceNameReference = viewModelAppointmentPreferenceName;
                // Re-registering slot 0 moves the observer to the current LiveData; when the view
                // model is null, the reference is null and slot 0 observes nothing.
                this.updateLiveDataRegistration(0, viewModelAppointmentPreferenceNameReference);

                if (viewModelAppointmentPreferenceName != null) {
                    // read viewModel.appointmentPreferenceName.value
                    viewModelAppointmentPreferenceNameValue = viewModelAppointmentPreferenceName.getValue();
                }
            }
            // 0xe is bits 0x2, 0x4 and 0x8, which cover the phone value.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberReference = viewModelPhoneNumber;
                this.updateLiveDataRegistration(1, viewModelPhoneNumberReference);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.value
                    viewModelPhoneNumberValue = viewModelPhoneNumber.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when no view model, LiveData or value was found.
            TextViewBindingAdapter.setText(this.input, viewModelPhoneNumberValue);
        }
        // The watchers and input type are set only when bit 0x8 is present, which happens at
        // construction and on any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, mPhoneNumberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.dropdown, null, null, null, mPreferenceWatcher);
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                // Input type 0 turns off keyboard text entry, so the dropdown's text changes
                // through selection or binding rather than through typing.
                this.dropdown.setInputType(0);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the value read in the 0xd block, or null if none was found.
            TextViewBindingAdapter.setText(this.dropdown, viewModelAppointmentPreferenceNameValue);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.appointmentPreferenceName
//   flag 1 (0x2L): viewModel.phoneNumber
//   flag 2 (0x4L): viewModel
//   flag 3 (0x8L): invalidateAll
// flag mapping end
