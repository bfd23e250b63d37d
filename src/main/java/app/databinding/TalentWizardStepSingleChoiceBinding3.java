/*
 * Holds an Answer and the single-choice step's view model as bindables for a layout that exposes
 * no views as fields. No setters are declared, so only subclasses assign either value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.single_choice.TalentWizardStepSingleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;

public abstract class TalentWizardStepSingleChoiceBinding3 extends ViewDataBinding {

    @Bindable
    protected Answer answer;

    @Bindable
    protected TalentWizardStepSingleChoiceViewModel viewModel;


    protected TalentWizardStepSingleChoiceBinding3(
            Object _bindingComponent,
            View _root,
            int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
