/*
 * Tests, under Robolectric, switching the signed-in account from the toolbar's avatar on the
 * Borrowing and Shelves tabs. Each test starts the app with the second card added, selects a tab
 * through MainTabs, and clicks the avatar's action view. The app answers on other threads, so each
 * expectation is polled with MainTabs.await before it is asserted. The pick helper drives the
 * account sheet, and store reads the saved cards so a test can check which card became the default
 * or was removed.
 */
package com.selsanex.ui.fragments.mainfragments

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.borrowing.BorrowingItem
import app.di.StorageModule
import app.librarycard.CardApp
import app.librarycard.CardApp.Companion.FIRST
import app.librarycard.CardApp.Companion.SECOND
import app.librarycard.CardApp.Companion.SECOND_CARD
import app.userswitch.UserSwitchFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Switching the account from the toolbar's avatar on the Borrowing and Shelves tabs. */
@RunWith(RobolectricTestRunner::class)
class AccountSwitchTest {
    @get:Rule val app = CardApp()
    /**
     * Lazy, so the database is built on first use inside a test, from the application context the
     * app also uses.
     */
    private val store by lazy { CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(ApplicationProvider.getApplicationContext<Context>()))) }

    /** The Borrowing tab of the app started with two cards, its summary listed. */
    private fun borrowing(): BorrowingFragment = MainTabs(app.start(SECOND_CARD).main)
        .select(R.id.my_borrowing_navigation) { (it.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }

    /** Taps the toolbar's avatar, then the row of [barcode] in the account sheet that opens. */
    private fun pick(toolbar: Toolbar, sheet: () -> UserSwitchFragment?, barcode: String) {
        toolbar.menu.findItem(R.id.action_switch).actionView!!.performClick()
        var list: RecyclerView? = null
        // The sheet and its list appear later, so this polls until the list holds both cards'
        // rows, keeping the last list found.
        MainTabs.await { list = sheet()?.view?.findViewById(R.id.recyclerView); list?.adapter?.itemCount == 2 }
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt would find no rows.
        list!!.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list!!.layout(0, 0, 720, 2000)
        // The barcode must be one of the two cards: FIRST clicks row 0 and SECOND clicks row 1.
        list!!.getChildAt(listOf(FIRST, SECOND).indexOf(barcode)).performClick()
    }

    /**
     * The list's first item is the checked-out header, and its value is the count as text, for
     * example "3" for the first card.
     */
    private fun checkedOut(fragment: BorrowingFragment) =
        (fragment.listAdapter.currentList.first() as BorrowingItem.Header).value

    @Test
    fun theAvatarOpensTheAccountSheetAndThePickedAccountIsShown() {
        val tab = borrowing()
        assertEquals("3", checkedOut(tab))

        pick(tab.binding.toolbar, { tab.bottomSheet }, SECOND)
        // The reload for the picked card is asynchronous, so this waits for the second card's
        // count of "1".
        MainTabs.await { checkedOut(tab) == "1" }

        assertEquals("1", checkedOut(tab))
        assertEquals(SECOND, store.getDefaultCard()!!.barcode)
        // The sheet closes once an account is picked.
        assertTrue(tab.bottomSheet!!.dialog?.isShowing != true)
    }

    @Test
    fun onShelvesTheSwitchIsToldAndTheShelvesReload() {
        // The ready check requires the first load to be finished, so the observer below records
        // only the states of the switch's reload.
        val tab = MainTabs(app.start(SECOND_CARD).main).select<ElriFenFragment>(R.id.my_shelves_navigation) {
            // The first load done, so that the states seen next are the switch's reload.
            it.listAdapter.itemCount > 0 && it.elriFenViewModel.shelvesState.value?.javaClass?.simpleName == "Success"
        }
        val states = mutableListOf<String>()
        // This records the class name of every shelves state set from here on, for example Loading
        // followed by Success.
        tab.elriFenViewModel.shelvesState.observeForever { states += it.javaClass.simpleName }

        pick(tab.binding.toolbar, { tab.bottomSheet }, SECOND)
        val snackbar = { tab.binding.root.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        // This waits for the snackbar and for a reload that went through Loading and ended in
        // Success.
        MainTabs.await { snackbar() != null && "Loading" in states && states.last() == "Success" }

        assertEquals(tab.libraryCardViewModel.switchMessage.value, snackbar())
        // The shelves went back to loading and were loaded again for the picked account.
        assertTrue("$states", "Loading" in states && states.last() == "Success")
        assertEquals(SECOND, store.getDefaultCard()!!.barcode)
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheAvatarOpensTheAccountDialog() {
        // The ready check always passes, so the screen is returned as soon as it exists.
        val tab = MainTabs(app.start(SECOND_CARD).main).select<ElriFenFragment>(R.id.my_shelves_navigation) { true }
        tab.findSwitchItem(tab.binding.toolbar).actionView!!.performClick()
        // In landscape the avatar opens a dialog rather than the bottom sheet, as the assertion
        // below checks.
        MainTabs.await { tab.dialog?.dialog?.isShowing == true }

        assertTrue(tab.dialog!!.dialog!!.isShowing)
        assertNull(tab.bottomSheet)
    }

    @Test
    @Config(qualifiers = "large")
    fun onALargeScreenBorrowingsAvatarOpensTheAccountDialog() {
        val tab = borrowing()
        tab.binding.toolbar.menu.findItem(R.id.action_switch).actionView!!.performClick()
        MainTabs.await { tab.navigationHost?.dialog?.isShowing == true }

        assertNull(tab.bottomSheet)
    }

    @Test
    fun anAccountWhosePinNoLongerWorksIsOfferedForRemoval() {
        val tab = borrowing()
        // This overwrites the second card's saved passwordKey so that switching to it fails.
        store.saveCard(store.findCardByBarcode(SECOND)!!.copy(passwordKey = "0000"))

        pick(tab.binding.toolbar, { tab.bottomSheet }, SECOND)
        // The failed switch shows a MaterialDialog, and its positive button accepts removing the
        // card.
        MainTabs.await { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The removal is asynchronous, so this waits until one card is left.
        MainTabs.await { store.getAllCards().size == 1 }

        assertEquals(listOf(FIRST), store.getAllCards().map { it.barcode })
        // The first account stays shown, with its count of 3 unchanged.
        assertEquals("3", checkedOut(tab))
    }
}
