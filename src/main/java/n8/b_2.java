package n8;

import java.util.Map;

import q7.g_2;
import q7.t_2;
import q7.u_2;

import q8.c_2;
import q8.f_2;

public final class b_2 implements t_2 {



    /**
     * Scales the module matrix by the largest whole factor that fits and centres it. The output is
     * never smaller than the matrix plus the quiet zone on both sides.
     */
    private static v7.b_2 b(f_2 code, int width, int height, int quietZone) {
        q8.b_2 input = code.a();
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.e();
        int inputHeight = input.d();
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // Integer division keeps modules square and equal in size; leftover pixels become padding.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
        // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
        // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
        // handle all the padding from 100x100 (the actual QR) up to 200x160.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        v7.b_2 output = new v7.b_2(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                // Only cells equal to 1 fill a multiple×multiple block; all other cells stay
                // unset.
                if (input.b(inputX, inputY) == 1) {
                    output.r(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    @Override
    public v7.b_2 a(String contents, q7.a_2 format, int width, int height, Map<g_2, ?> hints) throws u_2 {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != q7.a_2.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is allowed: max() then sizes the output to the code plus its quiet zone.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        // The defaults are level L and a 4-module quiet zone; either can be overridden by hints.
        o8.f_2 errorCorrectionLevel = o8.f_2.L;
        int quietZone = 4;

                if (hints != null) {
            if (hints.containsKey(g_2.ERROR_CORRECTION)) {
                // The value is read through toString, so an enum value or its name both work. An
                // unknown name throws IllegalArgumentException from valueOf.
                errorCorrectionLevel = o8.f_2.valueOf(hints.get(g_2.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(g_2.MARGIN)) {
                // MARGIN must parse as an int, or NumberFormatException is thrown.
                quietZone = Integer.parseInt(hints.get(g_2.MARGIN).toString());
            }
        }

        f_2 code = c_2.n(contents, errorCorrectionLevel, hints);
        return b(code, width, height, quietZone);
    }
}
