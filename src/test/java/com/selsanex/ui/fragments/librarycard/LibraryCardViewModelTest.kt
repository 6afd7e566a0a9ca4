package com.selsanex.ui.fragments.librarycard

import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.network.apicalls.login.NavigationTransition
import org.junit.Rule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.fragments.mainfragments.ServerRule
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.librarycard.SwitchMode
import app.librarycard.logoutCoroutine
import app.session.CardStatus
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.lifecycle.viewModelScope

/** Switching cards through the card screen's view model: the rules under the screen's jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryCardViewModelTest {

    @get:Rule val running = ServerRule()
    private val stand by lazy { SignedInApp(ApplicationProvider.getApplicationContext(), null) }

    private fun await(done: () -> Boolean) = MainTabs.await(done)

    /** Two cards: the first logged in, the second added from the card screen. */
    private fun twoCards(): LibraryCardViewModel {
        stand.login("29065000123456", "1234")
        stand.login("29065000654321", "4321", NavigationTransition.FROM_LIBRARY_CARD)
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
