package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;

/**
 * Abstract base for a talent wizard interests step binding. It holds no views, only two bindable
 * values, a view model and an Answer, and forwards its constructor arguments to ViewDataBinding.
 */
public abstract class TalentWizardStepInterestsBinding2 extends ViewDataBinding {
  @Bindable
  protected TalentWizardStepInterestsViewModel mViewModel;

  @Bindable
  protected Answer mAnswer;

  protected TalentWizardStepInterestsBinding2(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
