/*
 * Base for the talent wizard location step binding. It has protected answer and view model slots
 * that subclasses can read, has no view fields, and only passes its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;

public abstract class TalentWizardLocationBinding extends ViewDataBinding {

  protected Answer mAnswer;
  protected TalentWizardStepLocationViewModel mViewModel;

  protected TalentWizardLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
