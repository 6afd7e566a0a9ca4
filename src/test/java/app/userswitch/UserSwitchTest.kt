/*
 * Opens the account picker over the home tab and reads its RecyclerView rows. In portrait this is
 * the sheet UserSwitchFragment, and in landscape the dialog UserSwitchFragment2. The rows helper
 * waits until two rows are loaded, then measures and lays out the list so its child views exist.
 * The checks cover the row order, which rows can be clicked, the "ACTIVE" badge, and the card
 * passed to the listener.
 */
package app.userswitch

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.librarycard.CardApp
import app.librarycard.CardApp.Companion.FIRST
import app.librarycard.CardApp.Companion.SECOND
import app.librarycard.CardApp.Companion.SECOND_CARD
import app.librarycard.CardApp.Companion.settle
import com.selsanex.database.entities.LibraryCard
import com.selsanex.surreypl.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Picking an account from the account list: a sheet in portrait, a dialog in landscape. */
@RunWith(RobolectricTestRunner::class)
class UserSwitchTest {
    /**
     * The CardApp rule provides the home fragment and start(). The companion's FIRST and SECOND
     * are the two barcodes the list shows.
     */
    @get:Rule val app = CardApp()

    /** Shows [picker] over the home tab and returns its rows, the card in use first. */
    private fun rows(picker: DialogFragment): RecyclerView {
        picker.show(app.home.childFragmentManager, null)
        // The adapter fills asynchronously, so settle blocks until it holds both stored cards.
        settle { (picker.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) == 2 }
        return picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            // The list is given an exact 720 px width and up to 2000 px height. Without a measure
            // and layout pass, childCount stays 0 and barcodes would return an empty list.
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 720, 2000)
        }
    }

    /** The barcode each row shows. */
    private fun barcodes(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.numberView)!!.text.toString() }

    @Test
    fun sheetListsTheAccountsAndHandsOnThePickedOne() {
        // After starting with SECOND_CARD, the list holds FIRST then SECOND, and the first row is
        // the card in use.
        app.start(SECOND_CARD)
        var picked: LibraryCard? = null
        val list = rows(UserSwitchFragment().apply { listener = LibraryCardSelectListener { picked = it } })

        assertEquals(listOf(FIRST, SECOND), barcodes(list))
        // The row of the card in use is disabled, so only the other row can be clicked.
        assertEquals(listOf(false, true), (0..1).map { list.getChildAt(it).isEnabled })
        // The card in use is marked with the badge.
        val badges = (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.currentUserLabel)!! }
        assertEquals(listOf(View.VISIBLE, View.GONE), badges.map { it.visibility })
        assertEquals("ACTIVE", badges[0].text.toString())
        // Clicking the enabled row must hand its LibraryCard to the listener.
        list.getChildAt(1).performClick()

        assertEquals(SECOND, picked?.barcode)
    }

    @Test
    @Config(qualifiers = "land")
    fun dialogListsTheAccountsToo() {
        app.start(SECOND_CARD)
        // Under the "land" qualifier the dialog version is shown and gets the same rows, without a
        // listener.
        val list = rows(UserSwitchFragment2())

        assertEquals(listOf(FIRST, SECOND), barcodes(list))
    }
}
