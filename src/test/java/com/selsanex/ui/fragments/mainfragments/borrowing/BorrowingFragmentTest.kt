package com.selsanex.ui.fragments.mainfragments.borrowing

import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.MainTabs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Borrowing tab as the user opens it from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BorrowingFragmentTest {
    @get:Rule val running = ServerRule()

    /** The summary, with the render times sent as user properties the analytics client accepts; a row opens its page. */
    @Test
    fun theTabShowsTheSummaryAndARowOpensItsPage() {
        val tabs = MainTabs()
        // The analytics client prints what it sets and what it refuses.
        val printed = java.io.ByteArrayOutputStream()
        val out = System.out
        System.setOut(java.io.PrintStream(printed, true))
        val borrowing = try {
            tabs.select<BorrowingFragment>(R.id.my_borrowing_navigation) { (it.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        } finally {
            System.setOut(out)
        }
        assertTrue(printed.toString(), "Set user property: name, value: MY_BORROWING_RENDER, START/NATIVE" in printed.toString())
        assertTrue(printed.toString(), "Invalid user property" !in printed.toString())

        // The rows and the fees owed fill as the account's summary comes in.
        val expected = listOf("Checked Out", "Overdue", "Ready for pickup", "In transit", "Fees Owed", "$2.50")
        var shown = emptyList<String>()
        MainTabs.await { shown = MainTabs.shownTexts(borrowing.binding.recyclerView); shown.containsAll(expected) }
        assertTrue(shown.toString(), shown.containsAll(expected))
        // The overdue row opens the overdue items in the in-app web page.
        borrowing.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        MainTabs.idle()
        assertEquals(R.id.webViewFragment, tabs.host.navController.currentDestination?.id)
    }
}
