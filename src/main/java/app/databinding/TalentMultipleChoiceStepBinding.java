/*
 * Declares the abstract binding for a multiple choice wizard step; it keeps no view references,
 * only bindable answer and view model slots for a subclass to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.multiple_choice.TalentWizardStepMultipleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;

public abstract class TalentMultipleChoiceStepBinding extends ViewDataBinding {

    /**
     * Only forwards the binding component, root and local field count to ViewDataBinding.
     */
    protected TalentMultipleChoiceStepBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {

        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected Answer answer;
    @Bindable
    protected TalentWizardStepMultipleChoiceViewModel viewModel;

}
