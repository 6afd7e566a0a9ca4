package com.selsanex.ui.fragments.mainfragments.borrowing

import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.MainTabs
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AndroidKeyStoreStandIn

/** The Borrowing tab as the user opens it from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BorrowingFragmentTest {
    private lateinit var server: LibraryServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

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
