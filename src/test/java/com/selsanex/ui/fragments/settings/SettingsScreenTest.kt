/*
 * Checks the settings menu reached from home: its row labels, its title, its logout confirmation,
 * and a card switch started from settings. That switch must survive settings closing on a slow
 * network. Row labels are read by laying out the RecyclerView and taking each child's labelText
 * view, or bound_1 when that is missing. The card test goes through the card screen, the second
 * card's page and that page's sheet. It ends by checking the saved credential and the borrowing
 * tab.
 */
package com.selsanex.ui.fragments.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.borrowing.BorrowingItem
import app.librarycard.AccountSwitchFragment
import app.librarycard.CardApp.Companion.SECOND
import app.librarycard.CardApp.Companion.settle
import app.librarycard.CardSheetFragment
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment
import kotlinx.coroutines.runBlocking
import storage.CredentialStoreImpl
import com.selsanex.surreypl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings menu, opened from home's footer after the app's start with a saved login. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : SettingsAppTest() {

    /**
     * Only rows that have been laid out exist as children, so the list is measured and laid out
     * first. A row with neither view is dropped by mapNotNull rather than failing.
     */
    private fun rowTexts(fragment: SettingsFragment): List<String> {
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        // measure(0, 0) gives UNSPECIFIED for both sides, so the list may size itself to its rows
        // before layout fixes it at 1080 by 4000.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.labelText) ?: row.findViewById(R.id.bound_1))?.text?.toString()
        }
    }

    @Test
    fun settingsShowsItsRowsAndTheLogoutButton() {
        val settings = openSettings()
        val rows = rowTexts(settings)
        // containsAll ignores order and extra rows, so the list may also hold entries such as the
        // logout row.
        assertTrue(rows.toString(), rows.containsAll(listOf("Account settings", "About this app", "Feedback")))
        assertEquals("My settings", settings.viewModel.title.value)
    }

    /** Library cards from settings: another card made active, then the card screen closed; that card stays signed in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCardMadeActiveFromSettingsStaysSignedIn() {
        val home = openHome()
        val main = home.requireActivity() as MainActivity
        // The second card logs in before settings opens, so the card screen finds two cards.
        // SECOND is used as a barcode in the checks below.
        runBlocking { main.userSessionManager.login(SECOND, "4321", NavigationTransition.FROM_LIBRARY_CARD) }
        home.fragmentBinding!!.footer.settingsImageButton.performClick()
        clickRow(top<SettingsFragment>(), "Library cards")
        val screen = top<LibraryCardFragment>()
        // The wait ends only when exactly two cards are listed, so the dot count checked next can
        // match them.
        await("the cards") { screen.viewModel.cards.value?.takeIf { it.size == 2 } }
        // Both cards' dots show before any finger on them.
        val tabs = await("the dots") { screen.binding.tabs.takeIf { it.tabCount == 2 } }
        // Exactly two dots must be measured, each at most 12 wide. On failure, the message lists
        // the widths.
        MainTabs.dotWidths(tabs).let { assertTrue(it.toString(), it.size == 2 && it.all { width -> width <= 12 }) }
        // Setting currentItem moves to the second page without a swipe. The wait below then holds
        // until that page's fragment for SECOND is resumed.
        screen.binding.pager.currentItem = 1
        val page = await("the second card") {
            screen.childFragmentManager.fragments.filterIsInstance<AccountSwitchFragment>().firstOrNull { it.libraryCard?.barcode == SECOND && it.isResumed }
        }
        // Tapping selectLayout opens a CardSheetFragment as the page's child. Its primary button
        // is what makes SECOND the active card, awaited below.
        page.requireView().findViewById<View>(R.id.selectLayout)!!.performClick()
        await("the card's sheet") { page.childFragmentManager.fragments.filterIsInstance<CardSheetFragment>().firstOrNull() }
            .binding.primaryButton.performClick()
        await("the switch") { screen.viewModel.activeCard?.takeIf { it.barcode == SECOND } }
        // Closed while the network is slow, settings goes before the session's refresh is answered.
        server.setLatency(1500)
        screen.requireDialog().onBackPressed()
        await("settings closed") { true.takeIf { host.childFragmentManager.fragments.none { it is SettingsFragment } } }
        server.setLatency(0)
        settle(100)

        // Both the saved credential and the borrowing list are checked after the close: the login
        // must still be SECOND's, and the first borrowing item must be a Header whose value is
        // "1".
        assertEquals(SECOND, CredentialStoreImpl(main).getCredential()?.username)
        val borrowing = MainTabs(main).select<BorrowingFragment>(R.id.my_borrowing_navigation) { (it.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals("1", (borrowing.listAdapter.currentList.first() as BorrowingItem.Header).value)
    }

    @Test
    fun logoutButtonAsksBeforeLoggingOut() {
        val settings = openSettings()
        // Called only so the list is measured and laid out, which creates its row views before
        // they are searched.
        rowTexts(settings)
        val list = settings.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        // single() needs exactly one row to carry a bound_1 view, the one taken as the logout
        // button. No match, or two matches, fails the test.
        val logout = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.bound_1) }.single()
        logout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
