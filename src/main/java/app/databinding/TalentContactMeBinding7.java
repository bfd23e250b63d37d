/*
 * Abstract binding base for a talent contact form. It keeps a Material text field and its
 * TextInputLayout, plus a bindable TalentContactMeViewModel set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact.TalentContactMeViewModel;

public abstract class TalentContactMeBinding7 extends ViewDataBinding {
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;
    @Bindable
    protected TalentContactMeViewModel mViewModel;

    /**
     * Only the two input views are stored, each as a final field.
     */
    protected TalentContactMeBinding7(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline startGuideline, Guideline endGuideline, TextInputEditText inputField,
        TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    /**
     * Abstract, so a concrete binding decides how the model reaches the input, and it must accept
     * null.
     */
    public abstract void setViewModel(@Nullable TalentContactMeViewModel viewModel);
}
