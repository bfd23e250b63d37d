/*
 * Abstract binding for a student-support issue detail: it exposes a container view and a title,
 * and holds a bindable issue and detail view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_support.detail.TorvaLinDetailViewModel;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

public abstract class TorvaLinDetailBinding extends ViewDataBinding {
  @NonNull
  public final View container;

  @NonNull
  public final TextView title;

  @Bindable
  protected Issue issue;

  @Bindable
  protected TorvaLinDetailViewModel viewModel;

  /**
   * Returns the stored issue, which stays null until setIssue runs.
   */
  public Issue getIssue() { return issue; }

  protected TorvaLinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, DashDividerLine dashDividerLine, ImageView icon, View innerContainer,
      TextView title, TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    // The container field holds the innerContainer parameter, not the card.
    this.container = innerContainer;
    this.title = title;
  }

  /**
   * Only the issue has a setter; the view model has none in this class.
   */
  public abstract void setIssue(@Nullable Issue issue);
}
