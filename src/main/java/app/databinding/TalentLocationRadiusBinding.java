/*
 * Abstract binding for one location-radius option in the talent wizard: it exposes an icon and a
 * label, and holds a bindable step view model and answer, both set through abstract setters.
 * Instances come from inflate, which inflates R.layout.talent_location_radius_circle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;

public abstract class TalentLocationRadiusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  protected TalentWizardStepLocationViewModel mViewModel;

  @Bindable
  protected Answer mAnswer;

  /**
   * The getters return the stored answer and view model, either of which stays null until its
   * setter runs.
   */
  public Answer getAnswer() { return mAnswer; }
  public TalentWizardStepLocationViewModel getViewModel() { return mViewModel; }

  protected TalentLocationRadiusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable TalentWizardStepLocationViewModel viewModel);

  public abstract void setAnswer(@Nullable Answer answer);

  @NonNull
  public static TalentLocationRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalentLocationRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the result is cast to this
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.talent_location_radius_circle, root, attachToRoot, component);
  }
}
