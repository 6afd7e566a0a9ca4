package com.selsanex.ui.fragments.librarycard

import android.app.Application
import android.os.Looper
import app.librarycard.SwitchMode
import app.librarycard.logoutCoroutine
import app.session.CardStatus
import kotlinx.coroutines.launch
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.lifecycle.viewModelScope

/** Switching cards through the card screen's view model: the rules under the screen's jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryCardViewModelTest {

    private val server = LibraryServer.start(0)
    private val stand = CardStand(server)

    @After
    fun stop() {
        System.clearProperty("library.server.url")
        server.close()
    }

    /** Runs the main looper while the view model works off it, until [done]. */
    private fun await(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the view model did not finish")
    }

    /** Two cards: the first logged in, the second added from the card screen. */
    private fun twoCards(): LibraryCardViewModel {
        stand.login("29065000123456", "1234")
        stand.login("29065000654321", "4321", fromCard = true)
        return stand.libraryCardViewModel().also { model -> await { model.cards.value != null } }
    }

    @Test
    fun usingACardLogsInWithItAndMakesItTheOnlyDefault() {
        val model = twoCards()

        model.switchCard(model.cards.value!![1])
        await { model.switchResult.value != null }

        assertEquals(Pair(true, SwitchMode.MANUAL), model.switchResult.value)
        assertEquals("29065000654321", stand.cards.getDefaultCard()!!.barcode)
        assertEquals(listOf("29065000654321"), stand.cards.getAllCards().filter { it.isDefault }.map { it.barcode })
        assertEquals("29065000654321", stand.preferences.accountBarcode)
    }

    @Test
    fun cardWhosePinNoLongerWorksIsNotUsedAndTheErrorIsShown() {
        val model = twoCards()
        val card = model.cards.value!![1].copy(passwordKey = "0000")

        model.switchCard(card)
        await { model.uiEventsLive.value != null }

        assertNull(model.switchResult.value)
        assertEquals(false, model.loading.value)
        assertEquals("29065000123456", stand.cards.getDefaultCard()!!.barcode)
    }
}
