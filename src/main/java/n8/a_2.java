package n8;

import java.util.List;
import java.util.Map;

import o8.e_2;
import o8.i_2;

import q7.c_2;
import q7.h_2;
import q7.l_2;
import q7.n_2;
import q7.p;
import q7.q_2;
import q7.r_2;

import v7.g_2;

/**
 * Reads a QR code from an image. With the PURE_BARCODE hint it samples the image directly.
 * Otherwise it goes through p8.c_2 and uses the points that call returns.
 */
public class a_2 implements n_2 {
    /**
     * One shared zero-length array serves every pure-image call, since that path reports no result
     * points.
     */
    private static final r_2[] b = new r_2[0];

    private final e_2 a = new e_2();

    @Override
    public final p a(c_2 image, Map<q7.e_2, ?> hints) throws h_2, l_2 {
        v7.b_2 bits;
        v7.e_2 decoderResult;
        r_2[] points;
        if (hints != null && hints.containsKey(q7.e_2.PURE_BARCODE)) {
            bits = b(image.a());
            decoderResult = a.c(bits, hints);
            points = b;
        } else {
            g_2 detectorResult = new p8.c_2(image.a()).e(hints);
            decoderResult = a.c(detectorResult.a(), hints);
            points = detectorResult.b();
        }
        // The points are passed to d() only when it is an i_2; any other value is left untouched.
        if (decoderResult.d() instanceof i_2) {
            ((i_2) decoderResult.d()).a(points);
        }
        p result = new p(decoderResult.h(),
                decoderResult.e(),
                points,
                q7.a_2.QR_CODE);
        List<byte[]> byteSegments = decoderResult.a();
        if (byteSegments != null) {
            result.h(q_2.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.b();
        if (ecLevel != null) {
            result.h(q_2.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Both structured-append values are added together, and only when i() is true.
        if (decoderResult.i()) {
            result.h(q_2.STRUCTURED_APPEND_SEQUENCE, decoderResult.g());
            result.h(q_2.STRUCTURED_APPEND_PARITY, decoderResult.f());
        }
        return result;
    }


    /**
     * Samples the modules of an upright, unskewed code that fills the image.
     */
    private static v7.b_2 b(v7.b_2 image) throws l_2
    {
        int[] leftTopBlack = image.n();
        int[] rightBottomBlack = image.i();
        // A null from either corner search means no black pixel was found, so there is no region
        // to sample.
        if (leftTopBlack == null || rightBottomBlack == null)
            throw l_2.a();

        float moduleSize = c(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];
        if (left >= right || top >= bottom)
        {
            throw l_2.a();
        }
        // Example: top-left (10,10) and bottom-right (100,90) give height 80 but width 90, so
        // right becomes 90.
        if (bottom - top != right - left)
        {
            // Special case, where bottom-right module wasn't black so we found something else in the last row
            // Assume it's a square, so use height as the width
            right = left + (bottom - top);
            if (right >= image.o()) {
                // Abort if that would not make sense -- off image
                throw l_2.a();
            }
        }
        // Example: left 0 and right 209 span 210 pixels; with module size 10 that is round(21.0) =
        // 21 modules.
        int matrixWidth = Math.round((right - left + 1) / moduleSize);
        int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw l_2.a();
        }
        if (matrixHeight != matrixWidth) {
            // Only possibly decode square regions
            throw l_2.a();
        }

        // Push in the "border" by half the module width so that we start
        // sampling in the middle of the module. Just in case the image is a
        // little off, this will help recover.
        int nudge = (int) (moduleSize / 2.0f);
        top += nudge;
        left += nudge;

        // The last sample column lands at left + (matrixWidth-1)*moduleSize. If that passes right,
        // shift back by the excess, but never by more than the nudge.
        int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
        if (nudgedTooFarRight > 0) {
            if (nudgedTooFarRight > nudge) {
                // Neither way fits; abort
                throw l_2.a();
            }
            left -= nudgedTooFarRight;
        }
        int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
        if (nudgedTooFarDown > 0) {
            if (nudgedTooFarDown > nudge) {
                // Neither way fits; abort
                throw l_2.a();
            }
            top -= nudgedTooFarDown;
        }

        // Now read the image
        v7.b_2 bits = new v7.b_2(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            // Truncation picks the pixel at or just before each module's nudged centre.
            int iOffset = top + (int) (y * moduleSize);
            for (int x = 0; x < matrixWidth; x++) {
                if (image.g(left + (int) (x * moduleSize), iOffset)) {
                    bits.q(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * Computes the module size from a pure QR code image.
     *
     * @param leftTopBlack The first black pixel that borders the pure QR code
     * @param image        The binary image containing the pure QR code
     * @return The module size of the QR code
     * @throws l_2 If the QR code cannot be found.
     */
    private static float c(int[] leftTopBlack, v7.b_2 image) throws l_2
    {
        int height = image.l();
        int width = image.o();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;
        // Walk the diagonal from the top-left black pixel. The fifth colour change leaves the
        // 1:1:3:1:1 finder pattern, which is 7 modules wide.
        while (x < width && y < height) {
            if (inBlack != image.g(x, y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching an edge first means the full pattern was never crossed.
        if (x == width || y == height) {
            throw l_2.a();
        }
        // Example: the pattern spans 28 pixels, so 28 / 7 gives 4.0 pixels per module.
        return (x - leftTopBlack[0]) / 7.0f;
    }
}
