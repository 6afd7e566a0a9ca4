/*
 * Renders the logged-in card's page without a fragment. page inflates the card layout under the
 * app theme, binds a card view model, a barcode writer and the card, runs the bindings and lays
 * the result out 720 pixels wide. scan draws a view onto a white bitmap and reads it back with the
 * barcode scanner. The tests can therefore check that the drawn barcode encodes the card number,
 * along with the shown number, name and active toggle text. Both portrait and landscape layouts
 * are covered.
 */
package com.selsanex.ui.fragments.librarycard

import org.junit.Rule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.fragments.mainfragments.ServerRule
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.LibraryCardBinding2
import app.databinding.LibraryCardBinding3
import app.databinding.LibraryCardBindingImpl
import app.databinding.ScrollableCardBinding
import barcode.BarcodeWriterImpl
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.surreypl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vision.scanBarcode

/** The card screen's page for the logged-in account: its barcode, number, name and in-use badge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryCardScreenTest {

    @get:Rule val running = ServerRule()
    private val app by lazy { SignedInApp(ApplicationProvider.getApplicationContext(), "29065000123456") }
    /**
     * Lazy, so the signed-in app and its server calls are built only when a test first reads the
     * card.
     */
    private val card by lazy { app.cards.getDefaultCard()!! }

    /** The logged-in card's page as AccountSwitchFragment binds it, measured at a phone's width. */
    private fun page(): LibraryCardBinding2 {
        // libraryCard is set before binding so that the layout reads this card; loading takes the
        // card's isDefault value.
        val cardViewModel = app.cardViewModel().apply { libraryCard = card; loading.value = card.isDefault }
        val binding = DataBindingUtil.inflate<ScrollableCardBinding>(
            LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext<android.content.Context>(), R.style.AppTheme)), R.layout.fragment_card, null, false)
        binding.barcodeBitmapProvider = BarcodeWriterImpl()
        binding.cardViewModel = cardViewModel
        binding.libraryCard = cardViewModel.libraryCard
        binding.executePendingBindings()
        // The height is measured unspecified and then laid out at the measured size, so every view
        // gets a real size. scan needs a width and height above zero to create its bitmap.
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        binding.root.layout(0, 0, 720, binding.root.measuredHeight)
        return binding.contentBinding
    }

    private fun scan(view: View): String? {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // A new ARGB_8888 bitmap starts transparent, so it is filled with white first to give the
        // dark bars something to contrast with.
        bitmap.eraseColor(android.graphics.Color.WHITE)
        view.draw(Canvas(bitmap))
        var outcome: Outcome<BarcodeScannerResponse?, *>? = null
        scanBarcode(bitmap) { outcome = it }
        // The outcome comes through a callback; idling the main looper lets a callback posted
        // there run before outcome is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The casts fail the test if the scan did not succeed or returned no response.
        return ((outcome as Outcome.Success).value as BarcodeScannerResponse).barcodeValue
    }

    @Test
    fun loggedInCardShowsItsBarcodeNumberAndName() {
        val content = page() as LibraryCardBindingImpl

        assertEquals("29065000123456", scan(content.barcodeImage))
        assertEquals("29065000123456", content.barcodeText.text.toString())
        assertEquals(card.fullName, content.headerText.text.toString())
        assertEquals(app.strings.getString("libraryCardActiveToggleTitle"), content.selectText.text.toString())
    }

    /** In landscape the page is the land layout's binding, reading the same card. */
    @Test
    @Config(qualifiers = "land")
    fun landscapePageShowsTheSameCard() {
        // Under the land qualifier the inflated content is the landscape binding class, so this
        // cast also checks the layout choice.
        val content = page() as LibraryCardBinding3

        assertEquals("29065000123456", scan(content.barcodeImage))
        assertEquals(card.fullName, content.headerText.text.toString())
        assertEquals(app.strings.getString("libraryCardActiveToggleTitle"), content.titleText.text.toString())
    }
}
