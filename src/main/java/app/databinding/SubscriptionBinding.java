/*
 * Abstract base for a timetable subscription row binding. It stores a toggle switch and a text
 * label, and declares two bindable values, a Subscription and a TimetableSettingsViewModel, for a
 * concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;

public abstract class SubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView label;

  @Bindable
  protected Subscription mSubscription;

  @Bindable
  protected TimetableSettingsViewModel mViewModel;

  protected SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat timetableCodeToggle, TextView timetableCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    // timetableCodeToggle becomes toggle and timetableCodeText becomes label.
    this.toggle = timetableCodeToggle;
    this.label = timetableCodeText;
  }
}
