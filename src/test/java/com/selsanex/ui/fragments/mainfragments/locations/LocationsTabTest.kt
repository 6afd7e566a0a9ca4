/*
 * Robolectric tests drive the signed-in app's locations tab through the LocationsTab helpers, with
 * the rule's server behind every load. Each test opens the tab, waits on the main looper for a
 * screen state, then acts on views, Robolectric shadows or the server's maintenance switch. The
 * distance page of the screen's ViewPager2 hosts a LocationPermissionFragment, whose list appears
 * only once location permissions are granted and device location is on. The nearest-branch test
 * feeds a location fix into the private callback of that fragment's LocationUpdates by reflection,
 * rather than through the platform.
 */
package com.selsanex.ui.fragments.mainfragments.locations

import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import android.Manifest
import android.app.Activity
import android.provider.Settings
import android.app.Application
import android.location.Location
import android.location.LocationManager
import app.core.LocationUpdates
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.selsanex.surreypl.R
import locations.LocationPermissionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The locations tab from the app's start: branches A to Z, then by distance once location is allowed. */
@RunWith(RobolectricTestRunner::class)
class LocationsTabTest {
    /**
     * The rule's server is reached as running.server; the retry test uses its maintenance switch
     * to make the tab's first load fail and the retry succeed.
     */
    @get:Rule val running = ServerRule()

    @Test
    fun branchesAToZThenEnableLocationShowsTheDistanceList() {
        val (_, screen, list) = LocationsTab.openList()
        // The list has room on the screen below the bars
        assertTrue(list.height > 0)
        val names = LocationsTab.texts(LocationsTab.layout(list))
        // texts walks views depth-first in child order, so after layout the indexes follow the row
        // order; the whole list is the failure message.
        assertTrue(names.toString(), names.indexOf("City Centre") < names.indexOf("Cloverdale"))
        // The filter bar's title, its own text with nothing left unfilled
        assertTrue(LocationsTab.texts(screen.requireView()).contains("Filters"))

        // The distance tab asks for location first.
        screen.requireView().requireViewById<ViewPager2>(R.id.locationViewPager).currentItem = LocationsFragment.SortMode.DISTANCE.ordinal
        // Paging to the DISTANCE ordinal does not give the permission fragment at once, so the
        // loop waits until one with a view sits among the screen's child fragments; single() below
        // fails if there are two.
        LocationsTab.idleUntil { screen.childFragmentManager.fragments.any { it is LocationPermissionFragment && it.view != null } }
        val tab = screen.childFragmentManager.fragments.filterIsInstance<LocationPermissionFragment>().single()
        assertTrue(tab.requireView().requireViewById<View>(R.id.locationDisabledLayout).isShown)

        // With device location on, a tap on "enable location" opens the app's settings; back from there
        // with location allowed, the list shows.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        LocationsTab.tap(tab.requireView().requireViewById(R.id.enableLocationButton))
        // The shadow hands back the activity started for result, and its intent is reused in
        // receiveResult so the result goes back to that same request.
        val settings = shadowOf(tab.requireActivity()).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // Permissions are granted before the result is delivered, so whatever runs on the return
        // already sees location allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(tab.requireActivity()).receiveResult(settings.intent, Activity.RESULT_OK, null)
        // The list turns visible only after the result is handled on the main looper, so the
        // assertions below wait for it first.
        LocationsTab.idleUntil { tab.requireView().requireViewById<View>(R.id.locationRecyclerView).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, tab.requireView().requireViewById<View>(R.id.locationRecyclerView).visibility)
        assertEquals(View.GONE, tab.requireView().requireViewById<View>(R.id.locationDisabledLayout).visibility)
    }

    /** Sorted by distance from a fix beside Cloverdale, the list shows Cloverdale at its top with its distance. */
    @Test
    fun theNearestBranchIsOnTopWithItsDistance() {
        // Permissions and device location are set before the tab opens, so the distance page shows
        // its list straight away without the enable step.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val (_, screen, _) = LocationsTab.openList()
        screen.requireView().requireViewById<ViewPager2>(R.id.locationViewPager).currentItem = LocationsFragment.SortMode.DISTANCE.ordinal
        var tab: LocationPermissionFragment? = null
        LocationsTab.idleUntil {
            tab = screen.childFragmentManager.fragments.filterIsInstance<LocationPermissionFragment>().firstOrNull()
            (tab?.view?.findViewById<RecyclerView>(R.id.locationRecyclerView)?.childCount ?: 0) > 0
        }
        // The fix is passed to the callback field declared in LocationUpdates, taken from the
        // fragment's view model, so the list is sorted from this point alone; getDeclaredField
        // finds only a field declared in that class itself.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 49.1040; longitude = -122.7300 }
        (LocationUpdates::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(tab!!.viewModel.locationUpdates.value) as LocationCallback).onLocationResult(LocationResult.create(listOf(fix)))
        val list = tab!!.requireView().requireViewById<RecyclerView>(R.id.locationRecyclerView)
        // The first child changes only after the new sort is bound, so the test waits for
        // Cloverdale there before checking the row.
        LocationsTab.idleUntil { "Cloverdale" in LocationsTab.texts(list.getChildAt(0)) }
        val top = list.getChildAt(0)
        // Adapter position 0 with a top of 0 means the list is not scrolled: Cloverdale is the
        // first item and sits at the very top.
        assertEquals(0, list.getChildAdapterPosition(top))
        assertEquals(0, top.top)
        // The distance must be a whole text such as "2.3 km" or "0.4 mi": digits, one decimal, a
        // space, then the unit.
        assertTrue(LocationsTab.texts(top).toString(), LocationsTab.texts(top).any { it.matches(Regex("\\d+\\.\\d (mi|km)")) })
    }

    /** A failed load offers a retry, which lists the branches once the library answers again. */
    @Test
    fun retryAfterAFailedLoadListsTheBranches() {
        // Starting on the home tab lets maintenance be set before the locations tab first loads
        // its branches.
        val host = LocationsTab.open(R.id.home_navigation)
        running.server.setMaintenance(true)
        host.requireActivity().requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.locations_navigation
        var retry: View? = null
        LocationsTab.idleUntil {
            // Whatever fragment is current is searched, since the failed load shows its retry
            // button there rather than the list.
            retry = LocationsTab.current(host)?.view?.findViewById(R.id.primaryButton)
            retry?.isShown == true
        }
        // Maintenance is switched off before the click, so the retried load reaches a server that
        // answers.
        running.server.setMaintenance(false)
        retry!!.performClick()
        val screen = LocationsTab.current(host) as LocationsFragment
        LocationsTab.idleUntil { (screen.view?.findViewById<RecyclerView>(R.id.locationRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        assertTrue(LocationsTab.texts(LocationsTab.layout(screen.requireView().requireViewById(R.id.locationRecyclerView))).contains("Cloverdale"))
    }
}
