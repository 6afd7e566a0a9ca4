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

    @Test
    fun theTabShowsTheSummaryAndARowOpensItsPage() {
        val tabs = MainTabs()
        val borrowing = tabs.select<BorrowingFragment>(R.id.my_borrowing_navigation) { (it.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }

        val shown = MainTabs.shownTexts(borrowing.binding.recyclerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Checked Out", "Overdue", "Ready for pickup", "In transit", "Fees Owed", "$2.50")))
        // The overdue row opens the overdue items in the in-app web page.
        borrowing.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        MainTabs.idle()
        assertEquals(R.id.webViewFragment, tabs.host.navController.currentDestination?.id)
    }
}
