package barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.MultiFormatWriter
import javax.inject.Inject

/**
 * Draws a barcode with ZXing's writers: black bars on white, at least width by height (wider when the
 * code needs more room).
 */
class BarcodeWriterImpl @Inject constructor() : BarcodeWriter {
    override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): Bitmap {
        // The formats carry ZXing's names.
        val matrix = MultiFormatWriter().encode(
            contents, com.google.zxing.BarcodeFormat.valueOf(format.name), width, height
        )
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
