/*
 * Draws one card number with BarcodeWriterImpl in each of four formats and decodes each image with
 * scanBarcode. Every format must read back as the same number with the matching ML Kit format
 * constant.
 */
package barcode

import android.app.Application
import android.os.Looper
import com.google.mlkit.vision.barcode.common.Barcode
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vision.scanBarcode

/** The library card drawn as a barcode reads back as the card number, in each card format a library uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeWriterImplTest {

    @Test
    fun cardBarcodeImageScansBackInItsFormat() {
        // Each key is the app's BarcodeFormat and each value is the ML Kit constant that
        // scanBarcode must report for it.
        val mlKitFormats = mapOf(
            BarcodeFormat.CODABAR to Barcode.FORMAT_CODABAR,
            BarcodeFormat.CODE_39 to Barcode.FORMAT_CODE_39,
            BarcodeFormat.CODE_128 to Barcode.FORMAT_CODE_128,
            BarcodeFormat.ITF to Barcode.FORMAT_ITF,
        )
        for ((format, mlKitFormat) in mlKitFormats) {
            // The number has 14 digits, which is even, as ITF needs because it encodes digits in
            // pairs.
            val image = BarcodeWriterImpl().encode("21234000123456", format, 600, 200)
            var outcome: Outcome<BarcodeScannerResponse?, *>? = null
            scanBarcode(image) { outcome = it }
            // The decoder's callback arrives on the main looper, so idling it fills outcome before
            // the assert.
            shadowOf(Looper.getMainLooper()).idle()
            // Passing format.name as the message names the format that failed.
            assertEquals(format.name, Outcome.Success(BarcodeScannerResponse(mlKitFormat, "21234000123456")), outcome)
        }
    }
}
