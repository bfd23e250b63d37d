/*
 * Binds the contact form of a talent detail screen: a text input, a dropdown and two
 * TextInputLayout wrappers. A TalentContactMeViewModel drives the form through the abstract
 * setViewModel. The constructor keeps the input, the dropdown and both layouts as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact.TalentContactMeViewModel;

public abstract class TalentContactMeFormBinding extends ViewDataBinding  {

    @NonNull
    public final TextInputEditText input;

    /**
     * An AutoCompleteTextView used as the dropdown; no suggestion adapter is set on it in this
     * class.
     */
    @NonNull
    public final AutoCompleteTextView dropdown;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    protected TalentContactMeViewModel mViewModel;

    protected TalentContactMeFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , Guideline guideline2
        , TextInputEditText input
        , AutoCompleteTextView dropdown
        , TextInputLayout inputLayout
        , TextInputLayout secondInputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.dropdown = dropdown;
        this.inputLayout = inputLayout;
        this.secondInputLayout = secondInputLayout;
    }

    public abstract void setViewModel(@Nullable TalentContactMeViewModel ViewModel);

}
