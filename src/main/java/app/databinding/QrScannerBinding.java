/*
 * Abstract data-binding base for the QR scanner screen, exposing the camera PreviewView set once
 * in the constructor and holding the scanner view model for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QRCodeScannerViewModel;

public abstract class QrScannerBinding extends ViewDataBinding {
    public final PreviewView previewView;

    protected QRCodeScannerViewModel mViewModel;

    protected QrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, PreviewView previewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
    }
}
