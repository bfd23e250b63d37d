// Stand-in for PDFView (com.github.barteksc:android-pdf-viewer, not served by Maven Central): a
// renderer, so this view takes the calls the app makes and shows nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void recycle() {
    }

    public void setMaxZoom(float maxZoom) {
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator();
    }

    public class Configurator {
        public Configurator nightMode(boolean nightMode) {
            return this;
        }

        public void load() {
        }
    }
}
