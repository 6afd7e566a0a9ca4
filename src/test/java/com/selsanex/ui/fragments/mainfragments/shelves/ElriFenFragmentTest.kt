package com.selsanex.ui.fragments.mainfragments.shelves

import androidx.recyclerview.widget.RecyclerView
import app.elrifen.ShelfItem2
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.viewhelpers.NavigationFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Shelves tab as the user opens it from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ElriFenFragmentTest {
    @get:Rule val running = ServerRule()

    @Test
    fun theTabShowsTheShelvesAndACarouselItemOpensItsBib() {
        val tabs = MainTabs()
        val shelves = tabs.select<ElriFenFragment>(R.id.my_shelves_navigation) { it.listAdapter.currentList.any { item -> item is ShelfItem2.Carousel } }

        // The carousel's own list fills once the account's dashboard is in.
        var shown = emptyList<String>()
        MainTabs.await { shown = MainTabs.shownTexts(shelves.binding.shelfList); "Moss Valley Adventure" in shown }
        // The three shelves with their counts, then the for-later carousel of the account's dashboard.
        assertTrue(shown.toString(), shown.containsAll(listOf("For later", "3", "In progress", "1", "Completed", "2", "Moss Valley Adventure")))
        val carousel = shelves.binding.shelfList.findViewHolderForAdapterPosition(shelves.listAdapter.currentList.indexOfFirst { it is ShelfItem2.Carousel })!!
        val items = carousel.itemView.findViewById<RecyclerView>(R.id.carouselRecyclerView)
        items!!.getChildAt(0).performClick()
        MainTabs.idle()
        assertEquals(R.id.webViewFragment, tabs.host.navController.currentDestination?.id)
        assertEquals(NavigationFlow.BIBS, tabs.host.navController.currentBackStackEntry!!.arguments!!.getSerializable("link"))
    }
}
