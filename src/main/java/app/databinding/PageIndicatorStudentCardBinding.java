/*
 * Binding for a layout whose root is one LinearLayout, with no variables and no observed fields.
 * It tags the root, keeps a single pending bit, and its binding pass only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PageIndicatorStudentCardBinding extends PlaceholderBinding {

    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Starts at -1 so a pass is pending, then invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mContainer;

    public PageIndicatorStudentCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * There are no views to update. Clearing the mask is all that is needed for hasPendingBindings
     * to return false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private PageIndicatorStudentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 0 means there are no observable slots, which matches onFieldChange
        // returning false for every slot.
        super(bindingComponent, root, 0);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    /**
     * Accepts any id and keeps nothing, since this binding has no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
