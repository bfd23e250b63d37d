/*
 * Turns a stored barcode into a Bitmap by picking a ZXing format and a size in dp from the
 * barcode's type string. renderBitmap converts the dp size to pixels, encodes the value into a
 * BitMatrix and paints set modules black and all other pixels transparent. Encoding failures are
 * reported to CrashReporter, and the caller then gets null instead of a bitmap.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.velsazo.mijnstucommapp.models.user.Barcode
import com.velsazo.mijnstucommapp.models.utils.BarCodeType

object BarCodeUtils {

    private const val TAG = "BarCodeUtils"

    @JvmStatic
    fun createBarcodeBitmap(barcode: Barcode): Bitmap? {
        val barcodeType = barcode.type
        // Matches barcode.type against each BarCodeType formatValue. Linear codes get 250x40 dp
        // (CODABAR gets 300x50), and QR gets a square 250x250.
        return when (barcodeType) {
            BarCodeType.CODE_39.formatValue -> renderBitmap(BarcodeFormat.CODE_39, barcode.value, 250, 40)
            BarCodeType.CODE_93.formatValue -> renderBitmap(BarcodeFormat.CODE_93, barcode.value, 250, 40)
            BarCodeType.CODABAR.formatValue -> renderBitmap(BarcodeFormat.CODABAR, barcode.value, 300, 50)
            BarCodeType.ITF.formatValue -> renderBitmap(BarcodeFormat.ITF, barcode.value, 250, 40)
            BarCodeType.QR_CODE.formatValue -> renderBitmap(BarcodeFormat.QR_CODE, barcode.value, 250, 250)
            BarCodeType.PDF417.formatValue -> renderBitmap(BarcodeFormat.PDF_417, barcode.value, 250, 40)
            BarCodeType.RSS14.formatValue -> renderBitmap(BarcodeFormat.RSS_14, barcode.value, 250, 40)
            BarCodeType.RSS_EXPANDED.formatValue -> renderBitmap(BarcodeFormat.RSS_EXPANDED, barcode.value, 250, 40)
            BarCodeType.UPC_A.formatValue -> renderBitmap(BarcodeFormat.UPC_A, barcode.value, 250, 40)
            BarCodeType.UPC_E.formatValue -> renderBitmap(BarcodeFormat.UPC_E, barcode.value, 250, 40)
            BarCodeType.UPC_EAN_EXTENSION.formatValue -> renderBitmap(BarcodeFormat.UPC_EAN_EXTENSION, barcode.value, 250, 40)
            else -> renderBitmap(BarcodeFormat.QR_CODE, barcode.value, 250, 250)
        }
    }

    /**
     * Returns null when the writer rejects the content or the format, so callers must handle a
     * missing image.
     */
    private fun renderBitmap( format: BarcodeFormat, content: String?, dpWidth: Int, dpHeight: Int ): Bitmap? {
        // The writer works in pixels, so the dp sizes are converted first, for example 250 dp
        // becomes 750 px at density 3.
        val widthPx = GeneralUtils.dpToPx(dpWidth)
        val heightPx = GeneralUtils.dpToPx(dpHeight)
        var bitmap: Bitmap? = null

        try {
            val result: BitMatrix = MultiFormatWriter().encode(content, format, widthPx, heightPx)
            // The bitmap is sized from the returned matrix, not from the requested pixels, because
            // the writer can return other dimensions.
            val imageSizeX = result.width
            val imageSizeY = result.height
            bitmap = Bitmap.createBitmap(imageSizeX, imageSizeY, Bitmap.Config.ARGB_8888)

            for (xCoordinate in 0 until imageSizeX) {
                for (yCoordinate in 0 until imageSizeY) {
                    // Sets one pixel per call, so the cost grows with width times height.
                    bitmap.setPixel(xCoordinate, yCoordinate, if (result.get(xCoordinate, yCoordinate)) Color.BLACK else Color.TRANSPARENT)
                }
            }
        } catch (writerException: WriterException) {
            // Thrown when the value cannot be encoded in the chosen format, and bitmap stays null.
            logBarcodeError(format, content, dpWidth, dpHeight, writerException)
        } catch (argumentException: IllegalArgumentException) {
            // Also caught, because the writer can throw it for content it rejects, and null is
            // returned.
            logBarcodeError(format, content, dpWidth, dpHeight, argumentException)
        }
        return bitmap
    }

    private fun logBarcodeError(format: BarcodeFormat, content: String?, dpWidth: Int, dpHeight: Int, exception: Exception) {
        // The message lists format, content and dp sizes, and the cause is wrapped in a new
        // Throwable.
        CrashReporter.logError(TAG + "_generateBarCode() something went wrong format: " + format
                + " content: " + content + " dpWidth: " + dpWidth + " dpHeight: " + dpHeight, Throwable(exception))
    }
}
