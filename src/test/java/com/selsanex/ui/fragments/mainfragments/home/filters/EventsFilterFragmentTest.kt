package com.selsanex.ui.fragments.mainfragments.home.filters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.await
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.shownTexts
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AndroidKeyStoreStandIn

/** The home tab's events filter, opened from the events section's filter button. */
@RunWith(RobolectricTestRunner::class)
class EventsFilterFragmentTest {
    private lateinit var server: LibraryServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    /** The child of [root] (a list's row) that shows [text]. */
    private fun rowWith(root: ViewGroup, text: String): View = (0 until root.childCount).map { root.getChildAt(it) }
        .first { child -> child is TextView && child.text.toString() == text || child is ViewGroup && shownIn(child, text) }

    private fun shownIn(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shownIn(view.getChildAt(it), text) }
        else -> false
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Picking an audience narrows the events; applying shows them on home and keeps the choice. */
    @Test
    fun pickedAudienceFiltersTheHomeEvents() {
        val tabs = MainTabs()
        val home = tabs.host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        await { (home.fragmentBinding?.itemList?.adapter?.itemCount ?: 0) > 0 }
        val homeList = home.fragmentBinding!!.itemList
        assertTrue(shownTexts(homeList).containsAll(listOf("Toddler Storytime", "Evening Book Club: The Salt Road")))
        homeList.findViewById<View>(R.id.filterButton)!!.performClick()

        var filter: EventsFilterFragment? = null
        await { filter = tabs.host.childFragmentManager.fragments.filterIsInstance<EventsFilterFragment>().singleOrNull(); filter?.view != null }
        val screen = filter!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(find(screen, "Filter events") != null && shownTexts(list).containsAll(listOf("Location", "Audience", "Event type")))

        rowWith(list, "Audience").performClick()
        await { shownTexts(list).containsAll(listOf("Kids (1)", "Adults (1)")) }
        rowWith(list, "Kids (1)").performClick()
        await { find(screen, "View 1 event") != null && shownTexts(list).contains("Kids (1)") }

        find(screen, "View 1 event")!!.performClick()
        await { tabs.host.childFragmentManager.fragments.none { it is EventsFilterFragment } }
        await { !shownTexts(homeList).contains("Evening Book Club: The Salt Road") }
        assertTrue(shownTexts(homeList).contains("Toddler Storytime"))
        assertEquals(listOf("KIDS"), home.homeViewModel.sharedPreferenceStorage.preferredEventFilters?.audiences)
    }
}
