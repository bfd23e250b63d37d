/*
 * Binds the main screen layout: a coordinator layout root, a bottom navigation view and an
 * included no_internet_message layout held as a SimpleCardBinding in toolbarLayout. This binding
 * sets no view values of its own. It passes the lifecycle owner, invalidation, pending-binding
 * checks and execution on to the included binding, and a change reported by that binding sets bit
 * 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainViewModel;

public class MainBinding extends MainNavigationBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray VIEW_IDS;

    static {
        // The include sits in the view in slot 0, and its binding is stored in slot 1 of the
        // bindings array.
        INCLUDES.setIncludes(0, new String[]{"no_internet_message"}, new int[]{1},
                new int[]{R.layout.no_internet_message});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bottom_navigation, 2);
    }

    // Dirty bits: 0x1 included layout, 0x4 full rebind.
    private long dirtyFlags = -1L;

    public MainBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, INCLUDES, VIEW_IDS));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field slot 0 for the included binding, so its changes arrive at
        // onFieldChange.
        super(bindingComponent, root, 1
                , (BottomNavigationView) bindings[2], (CoordinatorLayout) bindings[0]
                , (SimpleCardBinding) bindings[1]
        );
        this.coordinatorLayout.setTag(null);
        // Registers the included binding as a child so its change notices reach this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so any LiveData it observes follows
        // the host's lifecycle.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoInternet((SimpleCardBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoInternet(SimpleCardBinding NoInternet, int fieldId) {
        // Only field id 0 sets the bit; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the child too makes its next pass set all of its views.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // bits are clear.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MainViewModel ViewModel) {

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Clears the flags without reading them, then runs the included binding's pending updates
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

}
