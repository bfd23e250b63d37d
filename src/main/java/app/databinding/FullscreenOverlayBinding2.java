/*
 * Binds a full-screen overlay's primary button, progress bar, title and message to a
 * FullscreenOverlayState and a FullscreenOverlayViewModel. setAction, setViewModel and the state's
 * loading LiveData set bits in mDirtyFlags, which executeBindings clears. While loading, that pass
 * greys out and disables the button, animates the progress bar and hides both texts. A button
 * click dispatches the state's action to the view model once both are set.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.Converters;
import listeners.ClickListenerCallbackWithView;
import overlay.FullscreenOverlayState;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayFragment;
import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel;

public class FullscreenOverlayBinding2 extends FullscreenOverlayBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a loading LiveData change, 2 a new state, 4 a new view model and 8 a full
     * invalidation.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps iv_dialog_top to index 5, the ImageView slot passed to the base class.
        sViewsWithIds.put(R.id.iv_dialog_top, 5);
    }

    /**
     * Primary button listener, created with this as handler and id 1; it is attached only on a
     * pass with bit 8.
     */
    private final View.OnClickListener clickListener;

    public FullscreenOverlayBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, FullscreenOverlayBinding2.sIncludes, FullscreenOverlayBinding2.sViewsWithIds));
    }
    private final ConstraintLayout rootLayout;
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
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the state's loading LiveData, is observed, and a change of its value sets
        // bit 1.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 23 takes the overlay state and id 58 the view model; any other id reports false.
        boolean handled = true;
        if (23 == variableId) {
            this.setAction((FullscreenOverlayState)variable);
        }
        else if (58 == variableId) {
            this.setViewModel((FullscreenOverlayViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void setAction(FullscreenOverlayState fullscreenOverlayState) {
        this.overlayState = fullscreenOverlayState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(FullscreenOverlayViewModel fullscreenOverlayViewModel) {
        this.viewModel = fullscreenOverlayViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        FullscreenOverlayState fullscreenOverlayState = this.overlayState;
        FullscreenOverlayViewModel fullscreenOverlayViewModel = this.viewModel;
        // The click does nothing until both the state and the view model are set; the callback id
        // and view are ignored.
        if (fullscreenOverlayViewModel != null && fullscreenOverlayState != null) {
            fullscreenOverlayViewModel.dispatch(fullscreenOverlayState.getAction());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FullscreenOverlayState fullscreenOverlayState = this.overlayState;
        int buttonColor = 0;
        // Mask 11 is 1 | 2 | 8. A new view model alone (bit 4) does not recompute the button or
        // texts, because those values depend only on the state.
        long stateFlags = dirtyFlags & 11L;
        boolean enabled;
        boolean loading;
        int visibility;

        if (stateFlags != 0L) {
            // Slot 0 is re-registered with the current state's loading LiveData, so replacing the
            // state moves the observer to the new one. A null state or an unset value counts as
            // not loading.
            LiveData<Boolean> liveData = fullscreenOverlayState != null ? fullscreenOverlayState.getLoading() : null;
            this.updateLiveDataRegistration(0, liveData);
            loading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);

            if (stateFlags != 0L) {
                dirtyFlags |= loading ? (32L | 128L) : (16L | 64L);
            }

            // Example: loading true gives a disabled_gray tint, a disabled button, an animated
            // progress bar and INVISIBLE texts that keep their layout space. Loading false gives
            // default_blue, an enabled button and VISIBLE texts.
            buttonColor = loading
                    ? ViewDataBinding.getColorFromResource(this.primaryButton, R.color.disabled_gray)
                    : ViewDataBinding.getColorFromResource(this.primaryButton, R.color.default_blue);

            visibility = loading ? View.INVISIBLE : View.VISIBLE;
            enabled = ViewDataBinding.safeUnbox(!loading);
        } else {
            visibility = 0;
            loading = false;
            enabled = false;
        }
        if ((dirtyFlags & 11L) != 0L) {
            // setBackgroundTintList exists on View only from API 21, so older devices keep the
            // button's default background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ColorStateList colorStateList = Converters.convertColorToColorStateList(buttonColor);
                this.primaryButton.setBackgroundTintList(colorStateList);
            }
            this.primaryButton.setEnabled(enabled);
            BindingAdapters.setProgressAnimated(this.progressBar, loading);
            this.titleText.setVisibility(visibility);
            this.messageText.setVisibility(visibility);
        }

        // Bit 8 comes only from invalidateAll, so the listener and the default_blue progress
        // colour are applied once per full invalidation.
        if ((dirtyFlags & 8) != 0L) {
            this.primaryButton.setOnClickListener(clickListener);
            ProgressBar progressBar = this.progressBar;
            FullscreenOverlayFragment.setProgressBarValue(progressBar, ViewDataBinding.getColorFromResource(progressBar, R.color.default_blue));

        }

    }

    private FullscreenOverlayBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 1, (Button) views[4], (ImageView) views[5], (ProgressBar) views[1], (TextView) views[3], (TextView) views[2]);
        this.clickListener = new ClickListenerCallbackWithView(this, 1);
        // -1 marks every bit dirty until invalidateAll below narrows it to 8. The
        // loading-dependent block still runs then, because mask 11 includes 8.
        this.mDirtyFlags = -1;
        this.primaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
