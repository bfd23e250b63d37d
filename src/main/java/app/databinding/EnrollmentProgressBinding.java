/*
 * Abstract binding for one enrollment progress item: it keeps an icon and a title view and three
 * bindable values (a selected flag, a progress model and the registration view model), with no
 * setters declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.registration.RegistrationViewModel;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress;

public abstract class EnrollmentProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * A nullable Boolean, so code that reads it must handle null as well as true and false.
   */
  @Bindable
  protected Boolean selectedFlag;

  @Bindable
  protected EnrollmentProgress progress;

  @Bindable
  protected RegistrationViewModel viewModel;

  protected EnrollmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
