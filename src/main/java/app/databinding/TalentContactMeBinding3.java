/*
 * Declares the abstract binding for a contact form that keeps an email input, its surrounding
 * TextInputLayout and a bindable view model. The subclass implements setViewModel to store the
 * model and refresh the expressions that read from it.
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

public abstract class TalentContactMeBinding3 extends ViewDataBinding {

    protected TalentContactMeBinding3(Object _bindingComponent, View _root, int _localFieldCount, Guideline leftStartGuideline, Guideline rightEndGuideline
                                      , TextInputEditText emailInput, TextInputLayout emailLayout) {

        super(_bindingComponent, _root, _localFieldCount);

        // Declare Views!
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
    }

    @Bindable
    protected TalentContactMeViewModel viewModel;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;

    /**
     * Accepts null, so a subclass has to handle the case where no model is bound.
     */
    public abstract void setViewModel(@Nullable TalentContactMeViewModel viewModel);

}
