/*
 * Binds a full-screen overlay to a FullscreenOverlayState and a FullscreenOverlayViewModel. The
 * state supplies three resource ids, for message, icon and button text. executeBindings resolves
 * each id against the root context only when it is nonzero and otherwise shows null, so an overlay
 * can leave out any of these parts. Setters mark dirty bits and request a rebind; nothing is
 * observed. A click on the close image calls notifyEvent, and a click on the button dispatches the
 * state's action to the view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel;
import overlay.FullscreenOverlayState;
import listeners.ClickListenerCallbackWithView;

public class FullscreenOverlayBinding11 extends FullscreenOverlayBinding10 implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 overlay state, 0x2 view model, 0x4 full refresh; 0x8 to 0x100 are derived inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout overlayContainer;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener actionClickListener;

    public FullscreenOverlayBinding11(DataBindingComponent component,
            View root) {
        // Five views: the root container at slot 0 and the four that are passed to the base class.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private FullscreenOverlayBinding11(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.image.setTag(null);
        this.button.setTag(null);
        this.close.setTag(null);
        this.overlayContainer = (RelativeLayout) bindings[0];
        this.overlayContainer.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // Id 2 ends up on the button and id 1 on the close image, as wired in executeBindings.
        this.closeClickListener = new ClickListenerCallbackWithView(this, 2);
        this.actionClickListener = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 sets the overlay state and id 58 the view model; any other id returns false.
        if (23 == variableId) {
            setOverlay((FullscreenOverlayState) variable);
        }
        else if (58 == variableId) {
            setViewModel((FullscreenOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOverlay(FullscreenOverlayState Overlay) {
        // The state is kept in the presenter field, which both executeBindings and onClick read.
        this.presenter = Overlay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(FullscreenOverlayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, so the view model matters only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FullscreenOverlayState overlay = this.presenter;
        int overlayMessageRes = 0;
        int overlayIconRes = 0;
        int overlayActionTextRes = 0;
        boolean overlayMessageRes0 = false;
        boolean overlayIconRes0 = false;
        boolean overlayActionTextRes0 = false;
        java.lang.String overlayMessage = null;
        java.lang.String overlayActionText = null;
        Drawable overlayIcon = null;

        // Bit 0x1 (new state) or 0x4 (full refresh) sends execution into this block. A null state
        // leaves all three ids at 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (overlay != null) {
                    // read overlay.getTitleRes()
                    overlayMessageRes = overlay.getTitleRes();
                    // read overlay.getIconRes()
                    overlayIconRes = overlay.getIconRes();
                    // read overlay.getButtonTextRes()
                    overlayActionTextRes = overlay.getButtonTextRes();
                }


                // read (overlay.getTitleRes()) != (0)
                overlayMessageRes0 = (overlayMessageRes) != (0);
                // read (overlay.getIconRes()) != (0)
                overlayIconRes0 = (overlayIconRes) != (0);
                // read (overlay.getButtonTextRes()) != (0)
                overlayActionTextRes0 = (overlayActionTextRes) != (0);
            // Bit pairs record for each part whether its id is nonzero: 0x10/0x8 for the message,
            // 0x40/0x20 for the icon, 0x100/0x80 for the button text.
            if((dirtyFlags & 0x5L) != 0) {
                if(overlayMessageRes0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(overlayIconRes0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(overlayActionTextRes0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Resources are looked up only behind the nonzero bits, so getString and getDrawable never
        // receive id 0.
        if ((dirtyFlags & 0x10L) != 0) {

            overlayMessage = getRoot().getContext().getString(overlayMessageRes);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            overlayActionText = getRoot().getContext().getString(overlayActionTextRes);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            overlayIcon = ContextCompat.getDrawable(getRoot().getContext(), overlayIconRes);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // a resource id of 0 means the overlay has no such part
            if (!overlayMessageRes0) {
                overlayMessage = null;
            }
            if (!overlayIconRes0) {
                overlayIcon = null;
            }
            if (!overlayActionTextRes0) {
                overlayActionText = null;
            }
        }
        else {
            overlayActionText = null;
            overlayMessage = null;
            overlayIcon = null;
        }

        // The listeners read the state and the view model at click time, so they are attached
        // once, on a full refresh, and need no rebinding after later setter calls.
        if ((dirtyFlags & 0x4L) != 0) {

            this.close.setOnClickListener(this.actionClickListener);
            this.button.setOnClickListener(this.closeClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: with message and icon ids set and a button text id of 0, the button text
            // becomes null while the message and the image are filled in.
            TextViewBindingAdapter.setText(this.button, overlayActionText);
            ImageViewBindingAdapter.setImageDrawable(this.image, overlayIcon);
            TextViewBindingAdapter.setText(this.message, overlayMessage);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel viewModel = this.viewModel;
                // viewModel.notifyEvent()


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 1 comes from the close image and needs only a view model.
                    viewModel.notifyEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // overlay
                FullscreenOverlayState overlay = this.presenter;
                // overlay != null
                boolean overlayJavaLangObjectNull = false;
                // viewModel
                com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel viewModel = this.viewModel;
                // viewModel.dispatch(overlay.getAction())


                viewModelJavaLangObjectNull = (viewModel) != (null);
                overlayJavaLangObjectNull = (overlay) != (null);



                // Id 2 comes from the button; both the view model and the overlay state must be
                // present, otherwise the click is dropped.
                if (viewModelJavaLangObjectNull) {



                    if (overlayJavaLangObjectNull) {


                        // viewModel.dispatch(overlay.getAction())
                        viewModel.dispatch(overlay.getAction());
                    }
                }
                break;
            }
        }
    }
}
