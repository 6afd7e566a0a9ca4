package com.selsanex.ui.fragments.mainfragments.home.filters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.await
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.shownTexts
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** Home once its sections are listed, and the events filter opened from its events section. */
    private fun openFilter(): Triple<MainTabs, HomeFragment, View> {
        val tabs = MainTabs()
        val home = tabs.host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        await { (home.fragmentBinding?.itemList?.adapter?.itemCount ?: 0) > 0 }
        val homeList = home.fragmentBinding!!.itemList
        assertTrue(shownTexts(homeList).containsAll(listOf("Toddler Storytime", "Evening Book Club: The Salt Road")))
        homeList.findViewById<View>(R.id.filterButton)!!.performClick()
        var filter: EventsFilterFragment? = null
        await { filter = tabs.host.childFragmentManager.fragments.filterIsInstance<EventsFilterFragment>().singleOrNull(); filter?.view != null }
        return Triple(tabs, home, filter!!.requireView())
    }

    /** Picking an audience narrows the events; applying shows them on home and keeps the choice. */
    @Test
    fun pickedAudienceFiltersTheHomeEvents() {
        val (tabs, home, screen) = openFilter()
        val homeList = home.fragmentBinding!!.itemList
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

    /** "Clear all" shows while filters are picked (home's two preferred locations) and brings every event back. */
    @Test
    fun clearAllDropsThePickedFilters() {
        val (_, _, screen) = openFilter()
        val clear = screen.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_clear)
        await { clear.isVisible && find(screen, "View 2 events") != null }
        screen.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_clear, 0)
        await { find(screen, "View 2 events") == null }
        assertFalse(clear.isVisible)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(listOf("Location", "0", "Audience", "0", "Event type", "0", "Options", "0"), shownTexts(list))
    }
}
