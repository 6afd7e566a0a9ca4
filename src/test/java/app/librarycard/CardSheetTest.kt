package app.librarycard

import app.librarycard.CardApp.Companion.FIRST
import app.librarycard.CardApp.Companion.SECOND
import app.librarycard.CardApp.Companion.SECOND_CARD
import app.librarycard.CardApp.Companion.settle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The card screen opened from the home footer's card button, and a card's sheet from its page. */
@RunWith(RobolectricTestRunner::class)
class CardSheetTest {
    private val app = CardApp()

    @After
    fun stop() = app.close()

    /** The second card's page, and its sheet opened from the page's use row. */
    private fun secondCardSheet(screen: LibraryCardFragment): CardSheetFragment {
        screen.binding.pager.currentItem = 1
        var page: AccountSwitchFragment? = null
        settle {
            page = screen.childFragmentManager.fragments.filterIsInstance<AccountSwitchFragment>()
                .firstOrNull { it.libraryCard?.barcode == SECOND && it.isResumed }
            page != null
        }
        page!!.requireView().findViewById<android.view.View>(R.id.selectLayout)!!.performClick()
        settle()
        return page!!.childFragmentManager.fragments.filterIsInstance<CardSheetFragment>().single()
    }

    @Test
    fun usingACardFromItsSheetMakesItTheCardInUse() {
        val screen = app.start(SECOND_CARD).cardScreen()
        val sheet = secondCardSheet(screen)
        assertEquals(SECOND, sheet.binding.barcodeView.text.toString())

        sheet.binding.primaryButton.performClick()
        settle { screen.viewModel.activeCard?.barcode == SECOND }

        assertEquals(SECOND, screen.viewModel.cards.value!!.single { it.isDefault }.barcode)
    }

    @Test
    fun removingACardFromItsSheetAsksFirstThenDeletesIt() {
        val screen = app.start(SECOND_CARD).cardScreen()
        secondCardSheet(screen).binding.removeButton.performClick()
        settle()

        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        settle { screen.viewModel.cards.value?.size == 1 }

        assertEquals(listOf(FIRST), screen.viewModel.cards.value!!.map { it.barcode })
    }
}
