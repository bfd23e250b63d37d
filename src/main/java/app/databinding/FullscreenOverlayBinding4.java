/*
 * Binds a fullscreen overlay, with a close button and four animated images, to an overlay state
 * and a view model. Only the full-rebind bit drives executeBindings, which reads animation timing
 * integers from resources, starts rotate and pulse animations, and attaches the close button's
 * listener. The setters store the overlay state and the model but push nothing into views. onClick
 * reads both at tap time and sends the state's action to the model's dispatch.
 */
package app.databinding;

import com.velsazo.mijncheapp.R;
import app.bindingadapters.BindingAdapters;

public class FullscreenOverlayBinding4 extends FullscreenOverlayBinding3 implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.rl_graphics_area, 6);
        viewsWithIds.put(R.id.iv_warning, 7);
        viewsWithIds.put(R.id.tv_dialog_title, 8);
        // Four views without binding expressions are found by id into slots 6 to 9. That is why
        // they are not among the views cleared of tags below.
        viewsWithIds.put(R.id.tv_dialog_description, 9);
    }
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 is the overlay state, 0x2 the model and 0x4 a full rebind. 0x4 is the only bit
     * executeBindings tests.
     */
    private long dirtyFlags = -1L;

    public FullscreenOverlayBinding4(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private FullscreenOverlayBinding4(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observable fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.closeButton.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        // container is slot 0, the root ConstraintLayout.
        this.container.setTag(null);
        setRootTag(root);
        // A single listener serves the close button, so the callback id 1 is not checked in
        // onClick.
        clickListener = new listeners.ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 23 selects the overlay state and id 58 selects the model. Any other id returns false.
        if (23 == variableId) {
            setOverlayState((overlay.FullscreenOverlayState) variable);
        }
        else if (58 == variableId) {
            setModel((com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOverlayState(overlay.FullscreenOverlayState OverlayState) {
        this.mOverlayState = OverlayState;
        synchronized(this) {
            // 0x1 matches no check in executeBindings. The requested rebind finds no view work,
            // and the stored state matters at the next tap.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setModel(com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        overlay.FullscreenOverlayState overlayState = mOverlayState;
        com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel model = mModel;
        // overlayState != null
        boolean overlayStateJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;

        overlayStateJavaLangObjectNull = (overlayState) != (null);
        modelJavaLangObjectNull = (model) != (null);
        // Both the state and the model must be set, otherwise the tap is ignored.
        if (modelJavaLangObjectNull&&overlayStateJavaLangObjectNull) {
            model.dispatch(overlayState.getAction());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int gearLeftOffset = 0;
        int gearRightDuration = 0;
        int gearRightOffset = 0;
        android.content.res.Resources resources;

        // Resources are read only on a full rebind. If getResources returned null, the three
        // timings would stay 0.
        if ((dirtyFlags & 0x4L) != 0 && (resources = getRoot().getContext().getResources()) != null) {
            // read getRoot().getContext().getResources().getInteger(R.integer.fullscreen_animation_duration_gear_right)
            gearRightDuration = resources.getInteger(R.integer.fullscreen_animation_duration_gear_right);
            // read getRoot().getContext().getResources().getInteger(R.integer.fullscreen_animation_offset_gear_left)
            gearLeftOffset = resources.getInteger(R.integer.fullscreen_animation_offset_gear_left);
            // read getRoot().getContext().getResources().getInteger(R.integer.fullscreen_animation_offset_gear_right)
            gearRightOffset = resources.getInteger(R.integer.fullscreen_animation_offset_gear_right);
        }
        // Example: after setModel alone, dirtyFlags is 0x2, and 0x2 & 0x4 = 0, so the animations
        // are not restarted and the listener is not re-attached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(clickListener);
            // image1 rotates with duration 0 and the left-gear offset. image2 rotates with the
            // right-gear duration and offset. image3 and image4 pulse with both values at 0.
            BindingAdapters.playAnimation(this.image1, R.anim.rotate, 0, gearLeftOffset);
            BindingAdapters.playAnimation(this.image2, R.anim.rotate, gearRightDuration, gearRightOffset);
            BindingAdapters.playAnimation(this.image3, R.anim.pulse, 0, 0);
            BindingAdapters.playAnimation(this.image4, R.anim.pulse, 0, 0);
        }
    }
}
