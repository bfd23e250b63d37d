/*
 * Binding for a layout whose root ConstraintLayout holds one FrameLayout, which is the only view
 * handed to the base class. A dialog state and a view model can be passed in through setVariable,
 * but both setters have empty bodies. executeBindings does nothing except clear the dirty bits, so
 * no view ever changes from data. The constructor ends with invalidateAll, so the first rebind
 * pass only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel;

import overlay.FullscreenOverlayState;

public class FullscreenOverlayFragmentBinding extends SimpleFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the FrameLayout's id at slot 1 of the array that mapBindings builds; the private
        // constructor reads it from that slot.
        sViewsWithIds.put(R.id.fl_overlay_dialog_fragment, 1);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public FullscreenOverlayFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 2 views. Slot 0 is the root
        // ConstraintLayout and slot 1 is the id mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Returns true for ids 23 and 58 even though the setters keep nothing, so callers see the
        // variable as accepted. A value of the wrong type throws ClassCastException at the cast.
        if (23 == variableId) {
            setDialogState((FullscreenOverlayState) object);
        } else if (58 == variableId) {
            setViewModel((FullscreenOverlayViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setDialogState(FullscreenOverlayState dialogState) {
    }

    public void setViewModel(FullscreenOverlayViewModel viewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing here reads data, so a pass only clears the flags, and hasPendingBindings is
            // false afterwards.
            this.dirtyFlags = 0;
        }
    }
    private FullscreenOverlayFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no fields are observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
