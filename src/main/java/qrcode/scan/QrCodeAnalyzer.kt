/*
 * Decodes QR codes from camera analysis frames. For each frame in an accepted YUV format, the
 * first plane is copied into a byte array, read as luminance and binarized. The result goes to a
 * reader that looks only for QR codes, and any decoded text is passed to the callback. The frame
 * is closed once analysis ends, including when its format is rejected.
 */
package qrcode.scan

import android.graphics.ImageFormat
import android.os.Build
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

class QrCodeAnalyzer(private val onQrCodeDetected: (String) -> Unit) : ImageAnalysis.Analyzer {
	private val reader = MultiFormatReader()
	private val allowedFormats: MutableList<Int> = mutableListOf(ImageFormat.YUV_420_888)

	init {
		reader.setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to arrayListOf(BarcodeFormat.QR_CODE)))

		// The 4:2:2 and 4:4:4 YUV format constants exist only from API 23.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			allowedFormats.addAll(listOf(ImageFormat.YUV_422_888, ImageFormat.YUV_444_888))
		}
	}

	override fun analyze(image: ImageProxy) {
		if (allowedFormats.contains(image.format).not()) {
			image.close()
			return
		}

		val data = toByteArray(buffer = image.planes[0].buffer)

		val source = PlanarYUVLuminanceSource(
				data,
				image.width,
				image.height,
				0,
				0,
				image.width,
				image.height,
				false
		)
		val bitmap = BinaryBitmap(HybridBinarizer(source))

		// NotFoundException means this frame holds no QR code, so it is ignored and the next frame
		// is tried.
		try {
			val result = reader.decode(bitmap)
			onQrCodeDetected(result.text)
		} catch (e: NotFoundException) {
		}

		image.close() // release proxy
	}
}
