package com.selsanex.ui.fragments.mainfragments.shelves

import android.widget.ImageView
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
import kotlin.math.roundToInt

/** The Shelves tab as the user opens it from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ElriFenFragmentTest {
    @get:Rule val running = ServerRule()

    @Test
    fun theTabShowsTheShelvesAndACarouselItemOpensItsBib() {
        val tabs = MainTabs()
        val shelves = tabs.select<ElriFenFragment>(R.id.my_shelves_navigation) { it.listAdapter.currentList.any { item -> item is ShelfItem2.Carousel } }

        // The three shelves with their counts, then the for-later carousel of the account's dashboard; the counts and
        // the carousel's own list fill as the shelves and the dashboard come in, apart.
        val expected = listOf("For later", "3", "In progress", "1", "Completed", "2", "Moss Valley Adventure")
        var shown = emptyList<String>()
        MainTabs.await { shown = MainTabs.shownTexts(shelves.binding.shelfList); shown.containsAll(expected) }
        assertTrue(shown.toString(), shown.containsAll(expected))
        val carousel = shelves.binding.shelfList.findViewHolderForAdapterPosition(shelves.listAdapter.currentList.indexOfFirst { it is ShelfItem2.Carousel })!!
        val items = carousel.itemView.findViewById<RecyclerView>(R.id.carouselRecyclerView)
        // A cover is as big as a carousel item (a text jacket, 96 x 144 dp), not as its picture.
        val cover = items!!.getChildAt(0).findViewById<ImageView>(R.id.jacketImageView)!!
        MainTabs.await { cover.drawable != null }
        MainTabs.shownTexts(shelves.binding.shelfList)
        val dp = cover.resources.displayMetrics.density
        assertEquals(listOf(96, 144), listOf(cover.width, cover.height).map { (it / dp).roundToInt() })
        items!!.getChildAt(0).performClick()
        MainTabs.idle()
        assertEquals(R.id.webViewFragment, tabs.host.navController.currentDestination?.id)
        assertEquals(NavigationFlow.BIBS, tabs.host.navController.currentBackStackEntry!!.arguments!!.getSerializable("link"))
    }
}
