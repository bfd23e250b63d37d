/*
 * A binding for a screen whose root is a CoordinatorLayout and which binds no data. It observes no
 * LiveData, and executeBindings only clears the pending flag. Construction runs invalidateAll,
 * which schedules one rebind that does nothing beyond that.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;

public class TalentWizardActivityBinding extends EmptyLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final CoordinatorLayout coordinatorLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Bit 0x2 is the only flag set, which keeps hasPendingBindings true until the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Claims variable id 58 as a TalentWizardViewModel; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (58 == variableId) {
            setViewModel((TalentWizardViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(TalentWizardViewModel model) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public TalentWizardActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    /**
     * A local field count of 0 means nothing is observed, which is why onFieldChange always
     * returns false.
     */
    private TalentWizardActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // No id-only views need lookup; mapBindings maps just the root, at index 0.
        viewsWithIds = null;
    }
}
