/*
 * Checks that BarcodeImageView renders a barcode only when it has a message, a format and a
 * writer. The draw helper lays the view out at 600 by 200 and paints it onto a white bitmap. The
 * first test reads that bitmap back with scanBarcode and compares the decoded value. The second
 * compares every pixel to white.
 */
package com.selsanex.widget

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import barcode.BarcodeFormat
import barcode.BarcodeWriterImpl
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vision.scanBarcode

/** The card's barcode view draws the card number, spaces left out, once it is measured and given all three inputs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeImageViewTest {

    private fun draw(view: BarcodeImageView): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 600, 200)
        // The bitmap starts all white, so any pixel the view doesn't paint stays white; the second
        // test depends on this.
        return Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888).also {
            it.eraseColor(Color.WHITE)
            view.draw(Canvas(it))
        }
    }

    @Test
    fun drawsTheCardNumberWithoutSpaces() {
        val view = BarcodeImageView(ApplicationProvider.getApplicationContext(), null)
        // The message contains spaces; the decoded value must have none.
        view.barcodeMessage = "2123 4000 1234"
        view.barcodeFormat = BarcodeFormat.CODE_128
        view.barcodeBitmapProvider = BarcodeWriterImpl()
        var outcome: Outcome<BarcodeScannerResponse?, *>? = null
        scanBarcode(draw(view)) { outcome = it }
        // Runs anything posted to the main looper, so the scan's callback has set outcome before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("212340001234", ((outcome as Outcome.Success).value as BarcodeScannerResponse).barcodeValue)
    }

    @Test
    fun drawsNothingWithoutAWriter() {
        val view = BarcodeImageView(ApplicationProvider.getApplicationContext(), null)
        view.barcodeMessage = "212340001234"
        view.barcodeFormat = BarcodeFormat.CODE_128
        // Copies all 120000 pixels (600 × 200), row by row with a stride of 600.
        val pixels = draw(view).let { bitmap -> IntArray(600 * 200).also { bitmap.getPixels(it, 0, 600, 0, 0, 600, 200) } }
        // A set holding only white means the view painted nothing.
        assertEquals(setOf(Color.WHITE), pixels.toSet())
    }
}
