/*
 * Paints soft shadows with gradients built from three alpha shades of one colour: a straight edge
 * shadow uses a vertical linear gradient, and a corner shadow uses a radial gradient drawn as a
 * wedge. Both draw under a caller-supplied matrix between save and restore, and both change the
 * RectF they are given.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {
    /**
     * These static arrays are shared by every instance and refilled on each draw call just before
     * the gradient is built from them.
     */
    private static final int[] linearColors = new int[3];
    private static final float[] linearStops = {0.0f, 0.5f, 1.0f};
    private static final int[] radialColors = new int[4];
    private static final float[] radialStops = {0.0f, 0.0f, 0.5f, 1.0f};
    private final Paint ambientPaint;
    private final Paint cornerPaint;
    private final Path cornerPath = new Path();
    private int darkColor;
    private final Paint edgePaint;
    private int lightColor;
    private int midColor;
    private Paint clipPaint = new Paint();

    public ShadowPainter() {
        this(-16777216);
    }

    /**
     * ambientPaint must be assigned before setShadowColor, because setShadowColor sets that
     * paint's colour.
     */
    public ShadowPainter(int iColor) {
        Paint paint = new Paint();
        this.ambientPaint = paint;
        setShadowColor(iColor);
        this.clipPaint.setColor(0);
        Paint paint2 = new Paint(4);
        this.cornerPaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        this.edgePaint = new Paint(paint2);
    }

    public void setShadowColor(int iColor) {
        // Mid has alpha 68 of 255, light has 20, and dark has alpha 0, so dark is fully
        // transparent.
        this.midColor = ColorUtils.setAlphaComponent(iColor, 68);
        this.lightColor = ColorUtils.setAlphaComponent(iColor, 20);
        this.darkColor = ColorUtils.setAlphaComponent(iColor, 0);
        this.ambientPaint.setColor(this.midColor);
    }

    public void drawEdgeShadow(Canvas canvas, Matrix matrix, RectF rectF, int i) {
        // Together with the offset, this moves only the top up by i. For example, top 10 and
        // bottom 20 with i 5 become top 5 and bottom 20.
        rectF.bottom += i;
        rectF.offset(0.0f, -i);
        int[] iArr = linearColors;
        iArr[0] = this.darkColor;
        iArr[1] = this.lightColor;
        iArr[2] = this.midColor;
        Paint paint = this.edgePaint;
        float f = rectF.left;
        paint.setShader(new LinearGradient(f, rectF.top, f, rectF.bottom, iArr, linearStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rectF, this.edgePaint);
        canvas.restore();
    }

    public void drawCornerShadow(Canvas canvas, Matrix matrix, RectF rectF, int i, float f, float f2) {
        int i2;
        // A negative sweep skips the wedge clip and outward inset, and runs the gradient colours
        // in reverse order.
        if (f2 < 0.0f) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        Path path = this.cornerPath;
        if (i2 != 0) {
            int[] iArr = radialColors;
            iArr[0] = 0;
            iArr[1] = this.darkColor;
            iArr[2] = this.lightColor;
            iArr[3] = this.midColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, f, f2);
            path.close();
            float f3 = -i;
            // A negative inset grows the rect outward by i on every side, so the arc reaches past
            // the original corner.
            rectF.inset(f3, f3);
            int[] iArr2 = radialColors;
            iArr2[0] = 0;
            iArr2[1] = this.midColor;
            iArr2[2] = this.lightColor;
            iArr2[3] = this.darkColor;
        }
        float width = rectF.width() / 2.0f;
        if (width <= 0.0f) {
            return;
        }
        // The transparent centre reaches stop fS and the next stop lies halfway to the edge. For
        // example, width 20 and i 5 give stops 0, 0.75, 0.875 and 1.
        float fS = (1.0f - (i / width));
        float[] fArr = radialStops;
        fArr[1] = fS;
        fArr[2] = ((1.0f - fS) / 2.0f) + fS;
        RadialGradient shader = new RadialGradient(rectF.centerX(), rectF.centerY(), width, radialColors, fArr, Shader.TileMode.CLAMP);
        this.cornerPaint.setShader(shader);
        canvas.save();
        canvas.concat(matrix);
        // Stretches the circular gradient vertically by height over width so it fits a non-square
        // rect.
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (i2 == 0) {
            // Excludes the original corner wedge, so only the ring outside it is shaded.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.clipPaint);
        }
        canvas.drawArc(rectF, f, f2, true, this.cornerPaint);
        canvas.restore();
    }

    public Paint getAmbientPaint() {
        return this.ambientPaint;
    }
}
