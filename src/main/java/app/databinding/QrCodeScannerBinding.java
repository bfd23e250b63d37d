/*
 * Binds a QR scanner layout whose tagged ImageView forwards clicks to a QRCodeScannerViewModel,
 * with the card and camera preview views located by id. No LiveData is observed: bit 0x1 records a
 * new view model and bit 0x2 the full invalidation. executeBindings only attaches the click
 * listener on the 0x2 pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QRCodeScannerViewModel;

import listeners.ClickListenerCallbackWithView;

public class QrCodeScannerBinding extends QrScannerBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardView, 2);
        // Slots 2 and 3 are found by id, while slot 0 is the root and slot 1 the tagged ImageView,
        // giving four slots.
        viewsWithIds.put(R.id.viewFinder, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ImageView scannerPreview;

    private long dirtyFlags = -1;
    // listeners
    private final View.OnClickListener clickListener;

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        QRCodeScannerViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read at click time, so the listener attached once keeps working after
        // setViewModel swaps models; with no model, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCameraPermissionDismissed();
        }
    }

    public QrCodeScannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private QrCodeScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange handles no ids.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (PreviewView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scannerPreview = (ImageView) bindings[1];
        this.scannerPreview.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerCallbackWithView(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings acts on, and it triggers the listener
                // attachment.
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 58 is accepted; the value must be a QRCodeScannerViewModel or the cast
            // throws ClassCastException.
            case 58 :
                setViewModel((QRCodeScannerViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setViewModel(QRCodeScannerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, but executeBindings binds nothing for it,
            // because the listener reads the model lazily.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is set only on the first full pass; later model changes need no
        // reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.scannerPreview.setOnClickListener(clickListener);
        }
    }
}
