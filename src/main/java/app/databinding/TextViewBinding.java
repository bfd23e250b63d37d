/*
 * Shows a login code in a single TextView. setLoginCode stores the string, marks bit 1 and
 * requests a rebind, and executeBindings writes the stored value into the label. Nothing is
 * observed, so onFieldChange always returns false, and only setLoginCode or invalidateAll trigger
 * an update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextViewBinding extends FollowFunctionLoginCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new login code and bit 2 a full invalidation; executeBindings acts on either
     * through mask 3.
     */
    private long mDirtyFlags = -1L;
    private final TextView label;

    public TextViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 29 is the only accepted variable, and it must be a String or the cast throws
        // ClassCastException.
        if (29 == variableId) {
            this.setLoginCode((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a code set during the update triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String loginCode = this.loginCode;
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.label, loginCode);
        }
    }

    private TextViewBinding(DataBindingComponent component, View view, Object[] objects) {
        // Zero observable slots are reserved, which matches onFieldChange ignoring every call.
        // invalidateAll at the end sets bit 2, so the first pass writes whatever code is stored.
        super(component, view, 0);
        this.label = (TextView) objects[0];
        this.label.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

}
