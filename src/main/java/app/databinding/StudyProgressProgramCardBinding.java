/*
 * Abstract base for a study progress program card binding. It holds ten view references, including
 * three StudyProgressPieChart views, and three bindable values: a view model, a StudyProgress and
 * a highlighted flag. The setters are abstract, and getHighlighted is the only concrete accessor.
 * The static inflate methods inflate the study_progress_program_card layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressOverviewViewModel;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressPieChart;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;

public abstract class StudyProgressProgramCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final StudyProgressPieChart progressChartA;

  @NonNull
  public final StudyProgressPieChart progressChartB;

  @NonNull
  public final StudyProgressPieChart progressChartC;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected StudyProgressOverviewViewModel viewModel;

  @Bindable
  protected StudyProgress studyProgress;

  /**
   * The flag is a boxed Boolean, so besides true and false it can be null, which is its value
   * before any set.
   */
  @Bindable
  protected Boolean highlighted;

  protected StudyProgressProgramCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, LinearLayout leftContainer,
      LinearLayout rightContainer, RelativeLayout layout, StudyProgressPieChart progressChartA,
      StudyProgressPieChart progressChartB, StudyProgressPieChart progressChartC, TextView name,
      TextView programName, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.layout = layout;
    this.progressChartA = progressChartA;
    this.progressChartB = progressChartB;
    this.progressChartC = progressChartC;
    // The constructor parameters name, programName and status fill titleText, subtitleText and
    // valueText, in that order.
    this.titleText = name;
    this.subtitleText = programName;
    this.valueText = status;
  }

  public abstract void setViewModel(@Nullable StudyProgressOverviewViewModel viewModel);

  public abstract void setStudyProgress(@Nullable StudyProgress studyProgress);

  /**
   * Returns the stored boxed value unchanged; callers must check for null before unboxing.
   */
  @Nullable
  public Boolean getHighlighted() {
    return highlighted;
  }

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  @NonNull
  public static StudyProgressProgramCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyProgressProgramCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.study_progress_program_card, parent, attachToParent, component);
  }
}
