/*
 * Runs scanBarcode on a plain white bitmap under Robolectric and checks that a picture with no
 * barcode succeeds with a null response instead of failing.
 */
package vision

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search tab's scan of a picture without a barcode (IsbnScanTest scans one with). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanBarcodeTest {

    private fun scan(image: Bitmap): Outcome<BarcodeScannerResponse?, *>? {
        var outcome: Outcome<BarcodeScannerResponse?, *>? = null
        // The callback may be posted to the main looper; idle runs everything queued there, so
        // outcome is set before it is returned.
        scanBarcode(image) { outcome = it }
        shadowOf(Looper.getMainLooper()).idle()
        return outcome
    }

    @Test
    fun pictureWithoutBarcodeGivesNoResponse() {
        val blank = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertEquals(Outcome.Success(null), scan(blank))
    }
}
