/*
 * Drives home's events filter through MainTabs. Home first waits for its events, then the filter
 * button opens EventsFilterFragment among the host's child fragments, and rows are clicked by the
 * text they show. Each test then applies or clears choices and checks the "View N events" button,
 * the filter closing, home's event list and the filters stored in the home view model's shared
 * preference storage. Steps wait with await rather than assuming the UI has settled.
 */
package com.selsanex.ui.fragments.mainfragments.home.filters

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.eventsfilter.FilterViewState
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.await
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.shownTexts
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.shownView
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.texts
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's events filter, opened from the events section's filter button. */
@RunWith(RobolectricTestRunner::class)
class EventsFilterFragmentTest {
    @get:Rule val running = ServerRule()

    /** The child of [root] (a list's row) that shows [text]. */
    private fun rowWith(root: ViewGroup, text: String): View = (0 until root.childCount).map { root.getChildAt(it) }
        .first { text in texts(it) }

    /** Home once its sections are listed, and the events filter opened from its events section. */
    private fun openFilter(): Triple<MainTabs, HomeFragment, View> {
        val tabs = MainTabs()
        val home = tabs.host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Both event titles must be on home before the filter opens, so later checks start from a
        // list that shows them.
        await { home.fragmentBinding?.itemList?.let { shownTexts(it).containsAll(listOf("Toddler Storytime", "Evening Book Club: The Salt Road")) } == true }
        return Triple(tabs, home, filterOf(tabs, home))
    }

    /** The events filter opened by home's filter button. */
    private fun filterOf(tabs: MainTabs, home: HomeFragment): View {
        home.fragmentBinding!!.itemList.findViewById<View>(R.id.filterButton)!!.performClick()
        var filter: EventsFilterFragment? = null
        // The lambda stores the fragment it finds as a side effect. singleOrNull gives null while
        // there is no filter or more than one, and the wait also needs the filter's view to exist.
        await { filter = tabs.host.childFragmentManager.fragments.filterIsInstance<EventsFilterFragment>().singleOrNull(); filter?.view != null }
        return filter!!.requireView()
    }

    /** Picking an audience narrows the events; applying shows them on home and keeps the choice. */
    @Test
    fun pickedAudienceFiltersTheHomeEvents() {
        val (tabs, home, screen) = openFilter()
        val homeList = home.fragmentBinding!!.itemList
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        await { shownView(screen, "Filter events") != null && shownTexts(list).containsAll(listOf("Location", "Audience", "Event type")) }

        rowWith(list, "Audience").performClick()
        // Clicking Audience brings its choices into the list, each shown with a count in brackets.
        await { shownTexts(list).containsAll(listOf("Kids (1)", "Adults (2)")) }
        rowWith(list, "Kids (1)").performClick()
        // With Kids picked, the apply button counts one event.
        await { shownView(screen, "View 1 event") != null && shownTexts(list).contains("Kids (1)") }

        shownView(screen, "View 1 event")!!.performClick()
        // Applying closes the filter. Home then drops Evening Book Club while Toddler Storytime
        // stays.
        await { tabs.host.childFragmentManager.fragments.none { it is EventsFilterFragment } }
        await { !shownTexts(homeList).contains("Evening Book Club: The Salt Road") }
        assertTrue(shownTexts(homeList).contains("Toddler Storytime"))
        // The pick is kept as the stored audience list containing KIDS.
        assertEquals(listOf("KIDS"), home.homeViewModel.sharedPreferenceStorage.preferredEventFilters?.audiences)
    }

    /** A type narrows the events, not the ticked locations: taken off again, the locations' events are back on home. */
    @Test
    fun typeTakenOffBringsBackTheLocationsEvents() {
        val (tabs, home, first) = openFilter()
        // Opens the Event type row, clicks Book club, applies with the button whose text is view,
        // and waits for the filter to close.
        fun toggleBookClub(screen: View, view: String) {
            val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
            await { shownTexts(list).contains("Event type") }
            rowWith(list, "Event type").performClick()
            await { shownTexts(list).contains("Book club (1)") }
            rowWith(list, "Book club (1)").performClick()
            await { shownView(screen, view) != null }
            shownView(screen, view)!!.performClick()
            await { tabs.host.childFragmentManager.fragments.none { it is EventsFilterFragment } }
        }
        // The first call turns Book club on: one event counted, and Toddler Storytime leaves home.
        toggleBookClub(first, "View 1 event")
        await { !shownTexts(home.fragmentBinding!!.itemList).contains("Toddler Storytime") }
        // On a freshly opened filter the same click takes Book club off again, so the button
        // counts three events and storytime is back on home.
        toggleBookClub(filterOf(tabs, home), "View 3 events")
        await { shownTexts(home.fragmentBinding!!.itemList).contains("Toddler Storytime") }
    }

    /** "Clear all" shows while filters are picked (the virtual location and home's two preferred locations) and brings every event back. */
    @Test
    fun clearAllDropsThePickedFilters() {
        val (_, _, screen) = openFilter()
        val clear = screen.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_clear)
        // Opened as is, the filter already has picks, so Clear is visible and the button counts
        // three events.
        await { clear.isVisible && shownView(screen, "View 3 events") != null }
        screen.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_clear, 0)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // After clearing, the list must show exactly these texts in this order: the four category
        // rows, each followed by 0.
        val cleared = listOf("Location", "0", "Audience", "0", "Event type", "0", "Options", "0")
        await { shownView(screen, "View 3 events") == null && !clear.isVisible && shownTexts(list) == cleared }
    }

    /** One click on an option's switch turns that option alone on: Cancelled is stored and brings the cancelled event in, then Featured joins it. */
    @Test
    fun oneClickOnAnOptionsSwitchStoresThatOption() {
        val (tabs, home, first) = openFilter()
        fun switchOn(screen: View, option: String, view: String) {
            val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
            await { shownTexts(list).contains("Options") }
            rowWith(list, "Options").performClick()
            await { shownTexts(list).contains(option) }
            // Clicks the switch inside the row, not the row itself.
            rowWith(list, option).findViewById<View>(R.id.toggleSwitch)!!.performClick()
            val filter = tabs.host.childFragmentManager.fragments.filterIsInstance<EventsFilterFragment>().single()
            // Besides the button text, this also waits for the filter view model's state to be
            // Content before applying.
            await { shownView(screen, view) != null && filter.filterViewModel().stateLiveData.value is FilterViewState.Content }
            shownView(screen, view)!!.performClick()
            await { tabs.host.childFragmentManager.fragments.none { it is EventsFilterFragment } }
        }
        // Clearing first gives a known start of seven events with nothing picked.
        first.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_clear, 0)
        await { shownView(first, "View 7 events") != null }
        switchOn(first, "Cancelled", "View 8 events")
        // Cancelled alone is stored, and the count rose from seven to eight.
        assertEquals(listOf("CANCELLED"), home.homeViewModel.sharedPreferenceStorage.preferredEventFilters?.options)
        await { shownTexts(home.fragmentBinding!!.itemList).contains("Lego Club") }
        switchOn(filterOf(tabs, home), "Featured", "View 2 events")
        // Featured is stored after Cancelled, and with both picked the button counted two events.
        assertEquals(listOf("CANCELLED", "FEATURED"), home.homeViewModel.sharedPreferenceStorage.preferredEventFilters?.options)
    }
}
