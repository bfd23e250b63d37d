/*
 * Two-way binds an email text field to the view model's email MutableLiveData. From model to view,
 * a change in that LiveData or a new view model sets a dirty bit, and executeBindings writes the
 * current value into the field. From view to model, a text watcher attached only on the
 * full-invalidation pass calls emailChangeListener. That listener writes the field's text back
 * into the same LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact.TalentContactMeViewModel;

public class TalentContactMeBinding4 extends TalentContactMeBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Inverse listener that copies the field's text into vm.getEmail(); it looks up the view model
     * on every call.
     */
    private InverseBindingListener emailChangeListener;
    /**
     * Bits: 1 email LiveData changed, 2 new view model, 4 full invalidation; starts all set and
     * the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The guidelines and the email layout have ids but no expressions; indices 2 to 4 place
        // them in the bindings array.
        sparseIntArray.put(R.id.guideline_start, 2);
        viewsWithIds.put(R.id.guideline_end, 3);
        viewsWithIds.put(R.id.til_email, 4);
    }

    public TalentContactMeBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private boolean onChangeEmail(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        MutableLiveData<String> email;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TalentContactMeViewModel vm = (this.viewModel);
        String emailValue = null;
        // Mask 7 covers all three bits, so any change re-reads vm.getEmail() and re-registers slot
        // 0; with no view model the slot is unregistered and null text is passed.
        if ((dirtyFlags2 & 7) != 0) {
            if (vm != null) {
                email = vm.getEmail();
            } else {
                email = null;
            }
            updateLiveDataRegistration(0, email);
            if (email != null) {
                emailValue = email.getValue();
            }
        }
        if ((dirtyFlags2 & 7) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailValue);
        }
        if ((dirtyFlags2 & 4) != 0) {
            // The watcher is attached only on bit 4, so a new view model does not add a second
            // watcher; the listener finds the current model itself.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailChangeListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 is inside mask 7 and already covers the other
            // bits.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the email LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeEmail((MutableLiveData) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (58 != variableId) {
            return false;
        }
        setViewModel((TalentContactMeViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(TalentContactMeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    private TalentContactMeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot; bindings[1] is the email field and bindings[0] the root layout.
        super(bindingComponent, root, 1, (Guideline) bindings[3], (Guideline) bindings[2], (TextInputEditText) bindings[1], (TextInputLayout) bindings[4]);
        this.emailChangeListener = new InverseBindingListener() {

            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean hasViewModel;
                String text = TextViewBindingAdapter.getTextString(TalentContactMeBinding4.this.emailInput);
                TalentContactMeViewModel viewModel = TalentContactMeBinding4.this.viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                } else {
                    hasViewModel = false;
                }
                // Text is dropped when there is no view model or no email LiveData; a write here
                // fires slot 0, which rebinds the field with the same text.
                if (hasViewModel && viewModel.getEmail() != null) {
                    viewModel.getEmail().setValue(text);
                }
            }
        };
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
