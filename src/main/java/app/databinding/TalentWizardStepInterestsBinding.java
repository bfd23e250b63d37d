/*
 * Abstract binding for a selected-interest item in the talent wizard: it keeps no view references,
 * only a bindable step view model and answer set through abstract setters. Instances come from
 * inflate, which inflates R.layout.talent_wizard_step_interest_selected.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;

public abstract class TalentWizardStepInterestsBinding extends ViewDataBinding {
  @Bindable
  protected TalentWizardStepInterestsViewModel mViewModel;

  @Bindable
  protected Answer mAnswer;

  protected TalentWizardStepInterestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // With no views to store, the constructor only passes its arguments to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TalentWizardStepInterestsViewModel viewModel);

  public abstract void setAnswer(@Nullable Answer answer);

  @NonNull
  public static TalentWizardStepInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalentWizardStepInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.talent_wizard_step_interest_selected, root, attachToRoot, component);
  }
}
