/*
 * Abstract binding base carrying a bindable StaffMember and LecturerActions with no view
 * references. A concrete subclass implements both setters and the binding itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import staff.LecturerActions;

import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

public abstract class StaffMemberBinding2 extends ViewDataBinding {
    @Bindable
    protected StaffMember mStaffMember;
    @Bindable
    protected LecturerActions mContact;

    protected StaffMemberBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Both setters accept null, so implementations must handle a cleared staff member or contact.
     */
    public abstract void setStaffMember(@Nullable StaffMember staffMember);

    public abstract void setContact(@Nullable LecturerActions contact);
}
