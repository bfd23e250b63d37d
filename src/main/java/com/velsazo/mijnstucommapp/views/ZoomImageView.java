/*
 * Shows an image that can be zoomed by pinching, between 1x and 3x of its fitted size, and dragged
 * with one finger by editing the view's image matrix. On measure, the image is scaled to fit and
 * centred while zoom is still 1, and that fitted size is recorded as the content size. Touch
 * events go through a scale detector and then a drag/tap state machine. Every drag, zoom or refit
 * ends in keepInBounds, which pulls the translation back so the scaled content cannot leave its
 * allowed range. A press that moves under 3 pixels on each axis counts as a click.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {

    /**
     * Holds the previous move point, so each move translates only by the change since the last
     * event.
     */
    private final PointF lastTouch = new PointF();
    /**
     * Holds the press point, used on release to tell a tap from a drag.
     */
    private final PointF downPoint = new PointF();
    // 0 = none, 1 = dragging, 2 = zooming
    private int touchMode = 0;
    /**
     * Zoom relative to the fitted size. ScaleListener keeps it between 1.0 and 3.0.
     */
    private float scale = 1.0f;
    /**
     * Size of the fitted image at zoom 1, set in onMeasure. The zoomed size is this multiplied by
     * scale.
     */
    private float contentWidth, contentHeight;
    /**
     * The prev values remember the size of the last refit and are reset to 0 when there is no
     * drawable, so a later measure tries again.
     */
    private int viewWidth, viewHeight, prevWidth, prevHeight;
    private Matrix imageMatrix;
    private float[] matrixValues;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private boolean handleTouch(ScaleGestureDetector SD, View v, MotionEvent event) {
        // The detector sees each event first, so a pinch can set touchMode to 2 before the switch
        // runs, and ACTION_MOVE then skips dragging.
        SD.onTouchEvent(event);
        PointF touchPoint = new PointF(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(touchPoint);
                downPoint.set(lastTouch);
                touchMode = 1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of a pinch stops all dragging until the next fresh press.
                touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    float deltaX = touchPoint.x - lastTouch.x;
                    float deltaY = touchPoint.y - lastTouch.y;
                    // An axis where the zoomed content fits inside the view gets no movement.
                    deltaX = axisDelta(deltaX, viewWidth, contentWidth * scale);
                    deltaY = axisDelta(deltaY, viewHeight, contentHeight * scale);
                    imageMatrix.postTranslate(deltaX, deltaY);
                    keepInBounds();
                    lastTouch.set(touchPoint.x, touchPoint.y);
                }
                break;
            case MotionEvent.ACTION_UP:
                touchMode = 0;
                int deltaX = (int) Math.abs(touchPoint.x - downPoint.x);
                int deltaY = (int) Math.abs(touchPoint.y - downPoint.y);
                // Example: a press at (100,100) released at (102,101) differs by 2 and 1, so it
                // counts as a click.
                if (deltaX < 3 && deltaY < 3) performClick();
                break;
        }
        // The matrix is reapplied and redrawn after every event, whichever case ran.
        setImageMatrix(imageMatrix);
        invalidate();
        // Returning true consumes the press, so the later move and release events keep arriving.
        return true;
    }

    private void keepInBounds() {
        imageMatrix.getValues(matrixValues);
        float x = matrixValues[Matrix.MTRANS_X];
        float y = matrixValues[Matrix.MTRANS_Y];
        // The widths and heights are zoomed sizes, so the allowed translation range grows as zoom
        // increases.
        float fixTransX = clampDelta(x, viewWidth, contentWidth * scale);
        float fixTransY = clampDelta(y, viewHeight, contentHeight * scale);
        if (fixTransX != 0 || fixTransY != 0) imageMatrix.postTranslate(fixTransX, fixTransY);
    }

    private void initView(Context context) {
        super.setClickable(true);
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        imageMatrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(imageMatrix);
        setScaleType(ScaleType.MATRIX);
        // The detector is captured by the lambda, so it needs no field of its own.
        setOnTouchListener((View, event) -> this.handleTouch(scaleDetector, View, event));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // A refit runs only when the size actually changes to a non-zero value, and it rebuilds
        // the matrix only while unzoomed. Otherwise it just re-clamps the current position.
        if ((prevWidth != viewWidth || prevHeight != viewHeight) && viewWidth != 0 && viewHeight != 0) {
            prevWidth = viewWidth;
            prevHeight = viewHeight;
            if (scale == 1.0f) {
                Drawable drawable = getDrawable();
                if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
                    prevWidth = 0;
                    prevHeight = 0;
                    return;
                }
                int bmWidth = drawable.getIntrinsicWidth();
                int bmHeight = drawable.getIntrinsicHeight();

                // Example: a 1000x800 view with a 500x500 image gives scaleX 2 and scaleY 1.6. The
                // smaller value, 1.6, makes the image 800x800, centred with 100 of space on the
                // left and right and none above or below.
                float scaleX = (float) viewWidth / (float) bmWidth;
                float scaleY = (float) viewHeight / (float) bmHeight;
                // This local value shadows the zoom field, which stays at 1.0, because the fit is
                // already included in contentWidth and contentHeight.
                float scale = Math.min(scaleX, scaleY);
                imageMatrix.setScale(scale, scale);

                float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
                float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);
                redundantYSpace /= 2f;
                redundantXSpace /= 2f;
                imageMatrix.postTranslate(redundantXSpace, redundantYSpace);

                contentWidth = viewWidth - (redundantXSpace * (float) 2);
                contentHeight = viewHeight - (redundantYSpace * (float) 2);
                setImageMatrix(imageMatrix);
            }
            keepInBounds();
        }
    }

    // Returns the translation needed to bring trans back into the allowed range
    private float clampDelta(float trans, float view, float content) {
        // Example: view 1000 and content 1600 allow translations from -600 to 0, so 50 returns -50
        // and -700 returns 100. View 1000 and content 800 allow 0 to 200.
        float minTrans, maxTrans;

        if (content <= view) {
            minTrans = 0;
            maxTrans = view - content;
        } else {
            minTrans = view - content;
            maxTrans = 0;
        }

        if (trans < minTrans) return -trans + minTrans;
        if (trans > maxTrans) return -trans + maxTrans;
        return 0;
    }

    // No dragging along an axis where the content fits inside the view
    private float axisDelta(float delta, float viewSize, float contentSize) {
        return (contentSize <= viewSize) ? 0 : delta;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Switching to mode 2 stops ACTION_MOVE from dragging while the pinch lasts.
            touchMode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor = detector.getScaleFactor();
            float origScale = scale;
            scale *= mScaleFactor;
            // When capped, the factor is recomputed so the matrix lands exactly on the limit.
            // Example: at 2.5, a factor of 1.5 would give 3.75, so the factor becomes 1.2.
            if (scale > 3.0f) {
                scale = 3.0f;
                mScaleFactor = 3.0f / origScale;
            } else if (scale < 1.0f) {
                scale = 1.0f;
                mScaleFactor = 1.0f / origScale;
            }

            // When the content fits on either axis, zooming is centred on the view. Otherwise it
            // follows the pinch focus point.
            if ((contentWidth * scale <= viewWidth) || (contentHeight * scale <= viewHeight))
                imageMatrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2f, viewHeight / 2f);
            else imageMatrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

            keepInBounds();
            return true;
        }
    }
}
