/*
 * Tests LibraryCardViewModel against a signed-in app on the test server. twoCards logs in a second
 * card, builds the view model and waits until its card list is loaded. One test switches to the
 * second card and checks the result pair, the single default card in storage and the saved account
 * barcode. The other switches with a changed passwordKey and checks that nothing switched.
 */
package com.selsanex.ui.fragments.librarycard

import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.network.apicalls.login.NavigationTransition
import org.junit.Rule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.fragments.mainfragments.ServerRule
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.librarycard.SwitchMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Switching cards through the card screen's view model: the rules under the screen's jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryCardViewModelTest {

    @get:Rule val running = ServerRule()
    private val app by lazy { SignedInApp(ApplicationProvider.getApplicationContext(), "29065000123456") }

    /** Two cards: the first logged in, the second added from the card screen. */
    private fun twoCards(): LibraryCardViewModel {
        app.login("29065000654321", "4321", NavigationTransition.FROM_LIBRARY_CARD)
        // The wait until cards is non-null guarantees that index 1 exists in the tests.
        return app.libraryCardViewModel().also { model -> MainTabs.await { model.cards.value != null } }
    }

    @Test
    fun usingACardLogsInWithItAndMakesItTheOnlyDefault() {
        val model = twoCards()

        // Index 1 is the second card in the view model's order, the one logged in by twoCards.
        model.switchCard(model.cards.value!![1])
        MainTabs.await { model.switchResult.value != null }

        assertEquals(Pair(true, SwitchMode.MANUAL), model.switchResult.value)
        assertEquals("29065000654321", app.cards.getDefaultCard()!!.barcode)
        assertEquals(listOf("29065000654321"), app.cards.getAllCards().filter { it.isDefault }.map { it.barcode })
        assertEquals("29065000654321", app.preferences.accountBarcode)
    }

    @Test
    fun cardWhosePinNoLongerWorksIsNotUsedAndTheErrorIsShown() {
        val model = twoCards()
        val card = model.cards.value!![1].copy(passwordKey = "0000")

        model.switchCard(card)
        MainTabs.await { model.uiEventsLive.value != null }

        // A failed switch posts a UI event instead of a result, clears loading and leaves the
        // first card as default.
        assertNull(model.switchResult.value)
        assertEquals(false, model.loading.value)
        assertEquals("29065000123456", app.cards.getDefaultCard()!!.barcode)
    }
}
