package vision

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search tab's scan: a book's ISBN barcode in a picture, or none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanBarcodeTest {

    private fun scan(image: Bitmap): Outcome<BarcodeScannerResponse?, *>? {
        var outcome: Outcome<BarcodeScannerResponse?, *>? = null
        scanBarcode(image) { outcome = it }
        shadowOf(Looper.getMainLooper()).idle()
        return outcome
    }

    @Test
    fun isbnBarcodeIsFound() {
        val matrix = MultiFormatWriter().encode("9780141036144", BarcodeFormat.EAN_13, 400, 160)
        val image = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            image.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        assertEquals(Outcome.Success(BarcodeScannerResponse(Barcode.FORMAT_EAN_13, "9780141036144")), scan(image))
    }

    @Test
    fun pictureWithoutBarcodeGivesNoResponse() {
        val blank = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertEquals(Outcome.Success(null), scan(blank))
    }
}
