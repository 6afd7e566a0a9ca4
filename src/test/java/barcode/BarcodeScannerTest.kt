/*
 * Feeds bitmaps to the BarcodeScanner's ImageAnalyzer and collects the Outcome each frame reports.
 * A readable barcode gives one Success with its ML Kit format and value, after which the scanner
 * turns itself off. A frame without a barcode gives an Error with the empty-error key.
 */
package barcode

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.strings.ApiError
import app.strings.ErrorStringKey
import camerafeed.ImageFrames
import com.google.mlkit.vision.barcode.common.Barcode
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The self-checkout scanner decoding camera frames through its analyzer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeScannerTest {

    /**
     * This list gathers every outcome the scanner reports, so an assert can check both the count
     * and the content.
     */
    private val outcomes = mutableListOf<Outcome<BarcodeScannerResponse, ApiError>>()
    /**
     * The owner's LifecycleRegistry is never moved past its initial state. Frames reach the
     * analyzer only through ImageFrames.feed.
     */
    private val scanner = ApplicationProvider.getApplicationContext<Application>().let { context ->
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        // The last callback is an empty lambda, so only the outcomes callback is observed.
        BarcodeScanner(context, PreviewView(context), owner, { outcomes += it }, {})
    }

    /**
     * Idling the main looper runs the callbacks the scanner posted, so outcomes are filled before
     * the asserts.
     */
    private fun frame(image: Bitmap): ImageFrames.Frame =
        ImageFrames.feed(scanner.ImageAnalyzer(), image).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun itemBarcodeInAFrameIsScannedOnce() {
        val item = BarcodeWriterImpl().encode("31234000567890", BarcodeFormat.CODE_128, 640, 240)
        // The analyzer closes the frame once it has processed it.
        assertTrue(frame(item).isClosed)
        assertEquals(listOf(Outcome.Success(BarcodeScannerResponse(Barcode.FORMAT_CODE_128, "31234000567890"))), outcomes)
        // Off until the screen turns it on again: the next frame is only closed.
        assertFalse(scanner.active)
        // While inactive, a frame is closed without being decoded, so the outcome count stays at
        // 1.
        assertTrue(frame(item).isClosed)
        assertEquals(1, outcomes.size)
    }

    @Test
    fun frameWithoutBarcodeIsAnEmptyError() {
        // A plain white frame has nothing to decode.
        val blank = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        frame(blank)
        // A frame without a barcode reports an Error with the EMPTY_ERROR key, not an empty
        // Success.
        assertEquals(listOf(Outcome.Error(ApiError(ErrorStringKey.EMPTY_ERROR.key))), outcomes)
    }
}
