package com.selsanex.ui.fragments.checkout

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.banner.BannerTextSourceImpl
import app.bib.BibModule
import app.checkedout.ui.BarcodeSearchError
import app.core.ViewState
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Self-checkout as the checkout screen drives it: a scanned item found, then checked out on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutViewModelTest {
    @get:Rule val running = ServerRule()

    /** The view model as Hilt builds it, signed in with the first card of the stand-in. */
    private fun signedIn(): CheckoutViewModel = with(SignedInApp(ApplicationProvider.getApplicationContext(), "29065000123456")) {
        CheckoutViewModel(
            strings, BannerTextSourceImpl(strings), holder, bibs,
            BibModule.provideSearchResultsFactory(strings, holder), preferences, AnalyticsTracker(analytics), toggles, cards
        ).apply {
            // As the checkout screen observes them.
            checkoutStatus.observeForever { }
            checkedOutCountText.observeForever { }
            checkedOutItems.observeForever { }
        }
    }

    private fun scan(model: CheckoutViewModel, barcode: String) =
        model.onBarcodeScanned(Outcome.Success(BarcodeScannerResponse(null, barcode)))

    /** Runs the main looper until [done] holds. */
    private fun settle(done: () -> Boolean) = SignedInApp.awaitMain("the request") { true.takeIf { done() } }

    @Test
    fun aScannedItemIsFoundCheckedOutAndCounted() {
        val model = signedIn()

        scan(model, "31000000000031")
        settle { model.selectedSearchResultLive.value != null }
        val (bib, format) = model.selectedSearchResultLive.value!!
        assertEquals("S118C100003", bib.briefInfoId)
        // The bib action sheet's format choice checks it out.
        model.checkoutBib(format!!)
        settle { model.checkoutStatus.value is ViewState.Success }

        assertEquals(1, model.getCheckedOutCount())
        assertEquals("31000000000031", model.checkedOutItems.value!!.single().barcode)
        assertEquals("Checked out items (1)", model.checkedOutCountText.value)

        // Scanned again in this visit, it is refused here without asking the server.
        scan(model, "31000000000031")
        assertEquals("This item is already checked out.", model.pendingDialogLive.value!!.message)
    }

    @Test
    fun anItemOutOnAnotherCardGoesToTheErrorState() {
        val model = signedIn()

        scan(model, "31000000000101")
        settle { model.selectedSearchResultLive.value != null }
        model.checkoutBib(model.selectedSearchResultLive.value!!.second!!)
        settle { model.checkoutStatus.value is ViewState.Error }

        assertEquals("Item 31000000000101 is already checked out.", model.lastErrorMessage.value)
        assertEquals(0, model.getCheckedOutCount())
    }

    @Test
    fun aBarcodeNotInTheCatalogueIsReportedNotFound() {
        val model = signedIn()

        scan(model, "39999999999999")
        settle { model.pendingDialogLive.value != null }

        assertEquals(BarcodeSearchError.BIB_NOT_FOUND, model.pendingDialogLive.value!!.error)
        assertEquals("39999999999999", model.pendingDialogLive.value!!.text)
    }
}
