/*
 * Paints the splash logo's background with a launch-screen color taken from a splash view model.
 * setViewModel marks bit 1 and invalidateAll marks bit 2. Either bit reruns the single binding in
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.splash_screen.SplashScreenViewModel;

public class SplashScreenBinding2 extends SplashScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Bits: 1 = view model, 2 = full rebind
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 and 3 are views found by id. Slot 0 is the root layout and slot 1 the logo, both
        // found by their tags.
        sparseIntArray.put(R.id.rl_login_root, 2);
        sViewsWithIds.put(R.id.iv_splash_logo, 3);
    }

    public SplashScreenBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 slots: two tagged views and two mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SplashScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (RelativeLayout) bindings[2], (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.logo.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 58 (the view model) is accepted. Any other id reports false.
        if (58 != variableId) {
            variableSet = false;
        } else {
            setViewModel((SplashScreenViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which falls inside mask 3, so the background is
            // set again.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setViewModel(SplashScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 also falls inside mask 3, so a new view model recolors the logo on the next
            // pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int viewModelIndicatorColor;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the mask under the lock keeps a setViewModel call made during
            // the pass for the next pass.
            this.mDirtyFlags = 0;
        }
        SplashScreenViewModel viewModel = this.viewModel;
        // 3 means either the view model changed or a full rebind was requested.
        boolean viewModelChanged = (3 & dirtyFlags) != 0;
        if (viewModelChanged) {
            // A null view model gives color 0, which is fully transparent in ARGB.
            viewModelIndicatorColor = viewModel != null ? viewModel.getLaunchScreenColor() : 0;
        } else {
            viewModelIndicatorColor = 0;
        }
        if (viewModelChanged) {
            // Wraps the color int in a ColorDrawable and sets it as the logo view's background.
            ViewBindingAdapter.setBackground(this.logo, Converters.convertColorToDrawable(viewModelIndicatorColor));
        }
    }
}
