/*
 * Binds a card layout to a view model that supplies one icon colour. setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears those bits, reads the colour
 * when either bit is set, and tints the image. No LiveData is observed, so only these two calls
 * set dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.NavigationViewModel;
import app.bindingadapters.BindingAdapters;

public class TorvaLinOverviewBinding3 extends TorvaLinHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both mapped views are found through their layout tags, so no id table is needed; the
        // card is slot 0 and the image is slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView imageView;

    public TorvaLinOverviewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TorvaLinOverviewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card in slot 0 is the root view handed to the superclass, which exposes it as
        // cardView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags instead of ORing is enough here, because executeBindings
                // only tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58 is accepted, and the cast makes a view model of another type fail with
        // ClassCastException.
        if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel viewModel) {
        // The field is set before bit 0x1, so the rebind that requestRebind schedules reads the
        // new view model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so a setViewModel call during
            // the bind leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationViewModel viewModel = this.viewModel;
        int viewModelHeaderIconColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the colour at 0, and that 0 is still passed to
                // setImageTint.
                if (viewModel != null) {
                    // read viewModel.getHeaderIconColor()
                    viewModelHeaderIconColor = viewModel.getIconColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageTint(this.imageView, viewModelHeaderIconColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
