/*
 * Base for the timetable subscription wizard binding. It exposes a scroll container, a progress
 * bar, a status text and a content container, all passed in once by a subclass constructor, plus a
 * protected view model slot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TimetableSubscriptionWizardBinding2 extends ViewDataBinding {

  /**
   * Protected so subclasses can bind from it; nothing in this class assigns it.
   */
  protected TimetableSubscriptionWizardViewModel viewModel;

  @NonNull
  public final NestedScrollViewWithTransparentHeader scrollContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout contentContainer;

  protected TimetableSubscriptionWizardBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollViewWithTransparentHeader scrollContainer,
      ProgressBar progressBar, TextView statusText, LinearLayout contentContainer) {
    // The base class receives the root and the count of observed fields, and the four views are
    // then stored as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContainer = scrollContainer;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.contentContainer = contentContainer;
  }
}
