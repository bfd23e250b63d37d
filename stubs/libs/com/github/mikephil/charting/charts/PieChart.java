// Stand-in for PieChart of MPAndroidChart (com.github.PhilJay, not served by Maven Central): holds
// its data and draws the slices as a ring around a hole; no values, labels, legend or touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Unlike the library, setData does not redraw here, so callers need notifyDataSetChanged, and
 * getDescription gives null until one is set rather than a default object.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private Description description;
    private PieData data;
    private float holeRadius = 50f;
    private float maxAngle = 360f;
    /**
     * 0, a transparent hole, until set; the library's hole is white by default.
     */
    private int holeColor;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /** @param percent hole radius in percent of the chart radius */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getMaxAngle() {
        return maxAngle;
    }

    /** The slices share this angle; more than a full circle is clamped to 360. */
    public void setMaxAngle(float maxAngle) {
        this.maxAngle = Math.min(maxAngle, 360f);
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    // values, entry labels and touch are not drawn or handled here
    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        List<PieEntry> entries = data.getDataSet().getEntries();
        int[] colors = data.getDataSet().getColors();
        float sum = 0f;
        for (PieEntry e : entries) sum += e.getValue();
        if (sum <= 0f) return;

        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy), hole = radius * holeRadius / 100f, width = radius - hole;
        RectF ring = new RectF(cx - radius + width / 2, cy - radius + width / 2, cx + radius - width / 2, cy + radius - width / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / sum * maxAngle;
            paint.setColor(colors[i % colors.length]);
            canvas.drawArc(ring, angle, sweep, false, paint);
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, hole, paint);
    }
}
