package com.selsanex.ui.fragments.mainfragments.locations.locationdetail

import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.locations.LocationsTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.shared.webview.WebViewFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
import web.deeplink.DeepLinkDestination
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A branch's detail, opened from the locations tab. */
@RunWith(RobolectricTestRunner::class)
class LocationDetailFragmentTest {
    @get:Rule val running = ServerRule()

    /** Taps the branch in the A to Z list. */
    private fun tapBranch(name: String): NavHostFragment {
        val (host, _, list) = LocationsTab.openList()
        LocationsTab.row(LocationsTab.layout(list), name).performClick()
        return host
    }

    /** The detail screen's section list once filled. */
    private fun openDetail(name: String): RecyclerView {
        val host = tapBranch(name)
        var sections: RecyclerView? = null
        LocationsTab.idleUntil {
            sections = (LocationsTab.current(host) as? LocationDetailFragment)?.view?.findViewById(R.id.include_location_detail_main_content_layout)
            (sections?.adapter?.itemCount ?: 0) > 0
        }
        return LocationsTab.layout(sections!!)
    }

    @Test
    fun branchFromTheListShowsStatusHoursContactsAndFacilities() {
        val shown = LocationsTab.texts(openDetail("Cloverdale"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Cloverdale", "604-555-0104", "cloverdale@library.example")))
        assertTrue(shown.toString(), shown.any { it.startsWith("Open") || it.startsWith("Closed") })
    }

    /** The header row names the visit plan; a branch's hours note shows as its alert under the hours' heading. */
    @Test
    fun branchHeaderAndHoursAlert() {
        val shown = LocationsTab.texts(openDetail("City Centre"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Plan your visit", "City Centre", "Alert",
            "The makerspace closes 30 minutes before the library.")))
        assertTrue(shown.toString(), shown.indexOf("Hours") < shown.indexOf("Alert"))
    }

    /** A day the branch doesn't open (Newton's Sunday) reads "Closed" beside its day. */
    @Test
    fun closedDayReadsClosed() {
        val sections = openDetail("Newton")
        val sunday = LocationsTab.texts(LocationsTab.row(sections, "Sunday"))
        assertTrue(sunday.toString(), "Closed" in sunday)
    }

    /** The phone row dials the branch. */
    @Test
    fun phoneRowCallsTheBranch() {
        val sections = openDetail("Cloverdale")
        LocationsTab.row(sections, "604-555-0104").performClick()
        val intent = shadowOf(sections.context.applicationContext as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("tel:604-555-0104", intent.dataString)
    }

    /** The panel with the link to a branch's own page, once shown. */
    private fun ownPagePanel(host: NavHostFragment): View {
        var panel: View? = null
        LocationsTab.idleUntil {
            panel = (LocationsTab.current(host) as? LocationDetailFragment)?.view?.findViewById(R.id.include_location_detail_custom_url_link_layout)
            panel?.visibility == View.VISIBLE
        }
        return panel!!
    }

    /** A branch with a page of its own shows the link to it instead of sections; the link opens the page. */
    @Test
    fun branchWithItsOwnPageOpensIt() {
        val panel = ownPagePanel(tapBranch("Ocean Park"))
        assertEquals("More details", panel.requireViewById<android.widget.TextView>(R.id.actionButton).text.toString())
        panel.requireViewById<View>(R.id.actionButton).performClick()
        val intent = shadowOf(panel.context.applicationContext as Application).nextStartedActivity
        assertEquals("https://library.example/ocean-park", intent.dataString)
    }

    /** Follows a link to the branch [id] in a web page, as a tap on it does. */
    private fun openByLink(id: String): NavHostFragment {
        val host = LocationsTab.open(R.id.home_navigation)
        host.navController.navigate(R.id.to_webview, bundleOf("titleKey" to "", "link" to NavigationFlow.WEB_CONTENT, "presenter" to Presenter.HOME,
            "values" to Arguments(hashMapOf("url" to running.server.baseUrl() + "cms/news/new-hours", "title" to "New hours")), "isDismissAvailable" to true))
        var page: WebViewFragment? = null
        LocationsTab.idleUntil { host.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()?.also { page = it } != null }
        page!!.route(DeepLinkDestination.Location(id))
        return host
    }

    /**
     * A branch with a page of its own, opened by its id: the address fetched after the screen was bound shows above the link,
     * and the branch list coming in after the branch leaves the link in place.
     */
    @Test
    fun branchWithItsOwnPageOpenedByIdShowsItsAddress() {
        val host = openByLink("OP")
        val panel = ownPagePanel(host)
        assertEquals("12854 17 Avenue Surrey BC V4A 1T5", panel.requireViewById<android.widget.TextView>(R.id.bound_2).text.toString())
        val branches = (LocationsTab.current(host) as LocationDetailFragment).locationsViewModel
        LocationsTab.idleUntil { branches.locations.value != null }
        var lists = 0
        branches.locations.observeForever { lists++ }
        branches.refresh(false)
        LocationsTab.idleUntil { lists > 1 }
        assertEquals(View.VISIBLE, panel.visibility)
    }

    /** A branch link in a web page opens the branch by its id. */
    @Test
    fun branchLinkInAWebPageOpensItsDetail() {
        val host = openByLink("CL")
        var sections: RecyclerView? = null
        LocationsTab.idleUntil {
            sections = (LocationsTab.current(host) as? LocationDetailFragment)?.view?.findViewById(R.id.include_location_detail_main_content_layout)
            (sections?.adapter?.itemCount ?: 0) > 0
        }
        assertTrue(LocationsTab.texts(LocationsTab.layout(sections!!)).containsAll(listOf("Cloverdale", "604-555-0104")))
    }
    /** The branch's events follow its sections: an event opens its page, "View all" the events pages. */
    @Test
    fun branchEventsOpenTheEventAndAllEvents() {
        val host = tapBranch("Cloverdale")
        fun eventsRow(text: String): View {
            var sections: RecyclerView? = null
            LocationsTab.idleUntil {
                sections = (LocationsTab.current(host) as? LocationDetailFragment)?.view?.findViewById(R.id.include_location_detail_main_content_layout)
                sections?.let { "Tech Help Drop-in" in LocationsTab.texts(LocationsTab.layout(it)) } == true
            }
            val shown = LocationsTab.texts(sections!!)
            assertTrue(shown.toString(), shown.containsAll(listOf("Events", "View all")) && "Toddler Storytime" !in shown)
            return LocationsTab.row(sections!!, text)
        }
        fun opened(): android.os.Bundle {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(R.id.webViewFragment, host.navController.currentDestination?.id)
            return host.navController.currentBackStackEntry!!.arguments!!
        }
        eventsRow("Tech Help Drop-in").requireViewById<View>(R.id.eventMainLayout).performClick()
        val event = opened()
        assertEquals(NavigationFlow.EVENTS, event.getSerializable("link"))
        assertEquals("ev4", event.getParcelable<Arguments>("values")!!.hashMap["eventId"])
        host.navController.popBackStack()
        eventsRow("View all").requireViewById<View>(R.id.viewMoreTextView).performClick()
        assertEquals(NavigationFlow.LOCATIONS, opened().getSerializable("link"))
    }
}
