/*
 * Shows one FullscreenOverlayState as an image, an HTML-formatted label and a button, and on a
 * button click sends the state's action to a FullscreenOverlayViewModel. The item and the view
 * model are plain variables set through setItem and setViewModel, each marking its own bit in
 * mDirtyFlags before requesting a rebind. executeBindings redraws the image and label only for the
 * item or an invalidation, and attaches the click listener only on invalidation. The click handler
 * reads both variables when the click happens.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListenerCallbackWithView;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel;
import overlay.FullscreenOverlayState;

public class FullscreenOverlayBinding5 extends FullscreenOverlayButtonBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There are no id-only views: all four slots (root 0, image 1, label 2, button 3) are views
     * the code binds.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The binding's own root field, separate from the View passed to the constructor. Only its tag
     * is cleared.
     */
    private final ConstraintLayout root;
    private final View.OnClickListener clickListener;

    /**
     * 0x1 is the item, 0x2 the view model and 0x4 invalidateAll. The constructor's invalidateAll
     * turns the initial -1 into 0x4.
     */
    private long mDirtyFlags = -1L;

    public FullscreenOverlayBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change during the pass schedules another
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FullscreenOverlayState overlayItem = this.overlayItem;
        String overlayItemText = null;
        Drawable contextDrawable = null;
        int overlayItemIconRes = 0;

        // 0x5 leaves out the view model bit, because the image and label depend only on the item.
        // A view model change alone still schedules a pass, but that pass sets nothing.
        if ((dirtyFlags & 0x5L) != 0) {

                    // With no item, the label text stays null.
                    if (overlayItem != null) {

                        // read overlayItem.getText()
                        overlayItemText = overlayItem.getText();
                        // read overlayItem.getIconRes()
                        overlayItemIconRes = overlayItem.getIconRes();
                    }

                    // Resolves the drawable from the root view's context, so it follows that
                    // context's theme.
                    contextDrawable = ContextCompat.getDrawable(getRoot().getContext(), overlayItemIconRes);
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // Only invalidateAll sets 0x4, so the listener is attached after construction and
            // after later invalidations.
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.image, contextDrawable);
            BindingAdapters.setHtmlText(this.label, overlayItemText, false, false, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the item variable and 58 the view model. Any other id returns false.
        if (23 == variableId) {
            setItem((FullscreenOverlayState) variable);
        }
        else
        if (58 == variableId) {
            setViewModel((FullscreenOverlayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which is in both masks, so the next pass reattaches
            // the listener and redraws the image and label.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private FullscreenOverlayBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields. Neither variable is watched for inner changes.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.button.setTag(null);
        this.image.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerCallbackWithView(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(FullscreenOverlayState item) {
        this.overlayItem = item;
        synchronized(this) {
            // 0x1 is in the 0x5 mask, so a new item redraws the image and label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(FullscreenOverlayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 matches no mask, so a new view model changes no view. onClick picks it up on the
            // next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

        @Override
        public final void onClick(int REFERENCE, View callbackArg_0) {

            // overlayItem
            FullscreenOverlayState overlayItem = this.overlayItem;
            // viewModel
            FullscreenOverlayViewModel viewModel = this.viewModel;

            // A click is ignored until both the view model and the item are set. The action is
            // read from the item at that moment.
            if ((viewModel != null) && (overlayItem != null)) {

                viewModel.dispatch(overlayItem.getAction());
            }
        }
}
