/*
 * Abstract binding for one staff member card: it exposes the card view and holds a bindable staff
 * member and a lecturer-actions presenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import staff.LecturerActions;

public abstract class StaffMemberBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @Bindable
  protected StaffMember staffMember;

  @Bindable
  protected LecturerActions presenter;

  protected StaffMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  /**
   * Only the staff member has an abstract setter; the presenter has no setter in this class.
   */
  public abstract void setStaffMember(@Nullable StaffMember staffMember);
}
