// Stand-in for PDFView (com.github.barteksc:android-pdf-viewer, not served by Maven Central): a
// renderer, so this view takes the calls the app makes and, for the document it was given, draws a
// plain placeholder: a page-shaped rectangle with the asset's file name.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library, setMaxZoom and nightMode have no effect, and recycle only clears the
 * placeholder.
 */
public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String pendingAsset;
    private String shownAsset;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void recycle() {
        shownAsset = null;
        invalidate();
    }

    public void setMaxZoom(float maxZoom) {
    }

    public Configurator fromAsset(String assetName) {
        pendingAsset = assetName;
        return new Configurator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shownAsset == null) return;
        float density = getResources().getDisplayMetrics().density;
        float margin = 16 * density;
        // an A4 page (1 : 1.414) as large as fits inside the margins, centred
        float height = Math.min(getHeight() - 2 * margin, (getWidth() - 2 * margin) * 1.414f);
        float width = height / 1.414f;
        float left = (getWidth() - width) / 2, top = (getHeight() - height) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + width, top + height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.GRAY);
        canvas.drawRect(left, top, left + width, top + height, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
        String name = shownAsset.substring(shownAsset.lastIndexOf('/') + 1);
        canvas.drawText(name, getWidth() / 2f, top + height / 2, paint);
    }

    public class Configurator {
        public Configurator nightMode(boolean nightMode) {
            return this;
        }

        public void load() {
            shownAsset = pendingAsset;
            invalidate();
        }
    }
}
