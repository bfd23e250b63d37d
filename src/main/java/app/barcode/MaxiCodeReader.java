/*
 * Decodes a MaxiCode symbol from an image. sampleGrid builds a 30-by-33 b_2 by testing one point
 * per cell of the rectangle that image.k() reports, with odd rows offset by half a cell. a()
 * passes that grid and the hints to the decoder field, then wraps the output in a p tagged
 * MAXICODE with no result points, adding the error-correction level only when one is reported.
 */
package app.barcode;

import d8.c_2;

import java.util.Map;

import q7.d_2;
import q7.e_2;
import q7.h_2;
import q7.l_2;
import q7.n_2;
import q7.p;
import q7.q_2;
import q7.r_2;

import v7.b_2;

public final class MaxiCodeReader implements n_2 {

    /**
     * A single shared empty array is used, so each result carries no points without a new
     * allocation.
     */
    private static final r_2[] NO_POINTS = new r_2[0];

    private final c_2 decoder = new c_2();

    // Decodes a MaxiCode from the image
    @Override
    public p a(q7.c_2 image, Map<e_2, ?> hints) throws d_2, h_2, l_2 {
        b_2 bits = sampleGrid(image.a());

        v7.e_2 decoderResult = decoder.b(bits, hints);
        p result = new p(decoderResult.h(), decoderResult.e(), NO_POINTS, q7.a_2.MAXICODE);
        String ecLevel = decoderResult.b();
        if (ecLevel != null) {
            result.h(q_2.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    private static b_2 sampleGrid(b_2 image) throws l_2 {
        int[] enclosingRectangle = image.k();
        if (enclosingRectangle == null) {
            throw l_2.a();
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        b_2 bits = new b_2(30, 33); // Always this size

        for (int y = 0; y < 33; y++) {
            // Each index lands mid-cell. With top 0 and height 330, row 0 reads y 5 and row 1
            // reads y 15. With width 300, column 0 reads x 5 on even rows and x 10 on odd rows,
            // because (y & 1) * width / 2 adds 150 before the division by 30.
            int iy = top + (y * height + height / 2) / 33;
            for (int x = 0; x < 30; x++) {
                // Odd rows are shifted right by half a module
                int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
                if (image.g(ix, iy)) {
                    bits.q(x, y);
                }
            }
        }
        return bits;
    }

}
