/*
 * Builds the locations screen by hand in a Robolectric FragmentActivity. Each test starts a
 * LibraryServer, points NetworkModule's base URL property at it, and wires the real modules with
 * fixed feature toggles and an empty library holder. SharedViewModel and LocationsViewModel are
 * placed in the activity's store before setup. The A to Z test reads row names after forcing a
 * layout. The distance tests switch the ViewPager2 to the distance page and check either the
 * enable-location panel or, with permissions granted, a list reordered once a location result
 * reaches the view model's callback.
 */
package com.selsanex.ui.fragments.mainfragments.locations

import com.selsanex.ui.fragments.mainfragments.SignedInApp
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.core.LocationUpdates
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import locations.LocationPermissionFragment
import app.analytics.AnalyticsTracker
import app.core.LibraryInformationHolder
import app.core.ViewState
import app.di.LocalizationModule
import app.di.NetworkModule
import app.di.StorageModule
import app.localization.FeatureToggles
import app.localization.LibraryFeature
import app.network.ApiFailure
import app.network.LibraryStateRepository
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.di.modules.AnalyticsManagerModule
import com.bc.analytics.helpers.AnalyticsEngineImpl
import com.bc.analytics.helpers.GA4KeysImpl
import com.bc.analytics.helpers.GA4MPClientImpl
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.AndroidKeyStoreStandIn

/** The locations tab: branches fetched from the library server, listed A to Z. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationsFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance of this class for each test, so each test gets its own server,
     * which stop closes.
     */
    private val server = LibraryServer.start(0)

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        // Set before launch builds Retrofit and cleared in stop, so the server's address does not
        // carry over into other tests in the same JVM.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.close()
    }

    /** The activity's view models as Hilt would give them, then the locations screen in the activity. */
    private fun launch(): Pair<FragmentActivity, LocationsViewModel> {
        // surrey is set as the selected library before the OkHttp client is built from these
        // preferences.
        val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" }
        val retrofit = NetworkModule.provideRetrofit(
            NetworkModule.provideOkHttpClient(preferences, NetworkModule.provideCookieManager()), NetworkModule.provideGson())
        // isFeatureEnabled answers false for any feature, and the GA4 credentials are empty
        // strings.
        val toggles = object : FeatureToggles {
            override fun isFeatureEnabled(feature: LibraryFeature) = false
            override fun getGa4Credentials(): Pair<String?, String?> = Pair("", "")
        }
        // No library information is held, and reset reports no failure.
        val holder = object : LibraryInformationHolder {
            override fun getLibraryInformation() = null
            override fun reset(): ApiFailure? = null
        }
        val analytics = AnalyticsManager(AnalyticsEngineImpl(
            GA4MPClientImpl(AnalyticsManagerModule().provideAnalyticsService(), GA4KeysImpl(toggles))))
        val locale = LocalizationModule.provideLocaleFormatter()
        val strings = LocalizationModule.provideLocalizedStringProvider(
            context, LocalizationModule.provideGlobalSettings(context), preferences, locale)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get().apply { setTheme(R.style.AppTheme) }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                SharedViewModel::class.java -> SharedViewModel(preferences, analytics, holder)
                else -> LocationsViewModel(strings, context, locale, preferences,
                    LibraryStateRepository(retrofit, NetworkModule.provideLibraryApi(retrofit)), holder, toggles, AnalyticsTracker(analytics))
            } as T
        }
        val provider = ViewModelProvider(activity.viewModelStore, factory)
        // Asking the provider now creates both models in the activity's viewModelStore. Later
        // lookups of these classes in that store get these instances instead of new ones.
        provider[SharedViewModel::class.java]
        val viewModel = provider[LocationsViewModel::class.java]
        // setup takes the activity through create, start and resume, so fragments can be committed
        // to it right away.
        controller.setup()
        return activity to viewModel
    }

    /**
     * takeIf turns false into null, so the wait keeps running until done returns true.
     */
    private fun idleUntil(done: () -> Boolean) = SignedInApp.awaitMain("the locations screen") { done().takeIf { it } }

    @Test
    fun branchesFromTheServerAreListedAToZ() {
        val (activity, viewModel) = launch()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LocationsFragment()).commitNow()
        // Waits for the branches to load before the list is read.
        idleUntil { viewModel.locationsState.value is ViewState.Success<*> }

        val list = activity.findViewById<RecyclerView>(R.id.locationRecyclerView)!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // An explicit measure and layout at 1080 by 4000 makes the RecyclerView attach its rows,
        // so childCount and the name texts can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameText)!!.text.toString() }
        assertTrue(list.isShown)
        // Six branches, listed A to Z.
        assertEquals(listOf("City Centre", "Cloverdale", "Fleetwood", "Guildford", "Newton", "Ocean Park"), names)
    }

    /** The distance tab of the screen, once branches are listed. */
    private fun distanceTab(): Pair<LocationPermissionFragment, LocationsViewModel> {
        val (activity, viewModel) = launch()
        val screen = LocationsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idleUntil { viewModel.locationsState.value is ViewState.Success<*> }
        // Switches pages by setting currentItem to the DISTANCE ordinal, which assumes the pager's
        // pages follow SortMode's order.
        activity.findViewById<ViewPager2>(R.id.locationViewPager)!!.currentItem = LocationsFragment.SortMode.DISTANCE.ordinal
        // Waits until the distance page's LocationPermissionFragment exists and has a view.
        idleUntil { screen.childFragmentManager.fragments.any { it is LocationPermissionFragment && it.view != null } }
        val tab = screen.childFragmentManager.fragments.filterIsInstance<LocationPermissionFragment>().single()
        // Runs any main-looper work still queued, so the tab has settled before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        return tab to viewModel
    }

    /**
     * Uses the same forced layout as the A to Z test. Names come only from attached rows.
     */
    private fun names(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameText)!!.text.toString() }
    }

    @Test
    fun distanceTabWithoutPermissionShowsTheEnableLocationPanel() {
        val (tab, _) = distanceTab()

        // No location permission is granted in this test, so the panel shows and the list is GONE.
        assertTrue(tab.requireView().findViewById<View>(R.id.locationDisabledLayout)!!.isShown)
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.locationRecyclerView)!!.visibility)
    }

    @Test
    fun distanceTabWithLocationAllowedListsTheNearestBranchFirst() {
        // Permissions and enabled location are set before distanceTab, so the tab finds them when
        // it is created.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val (tab, viewModel) = distanceTab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.locationRecyclerView)!!
        assertTrue(list.isShown)

        // A fix beside Cloverdale, handed to the callback the location client calls.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 49.1040; longitude = -122.7300 }
        // Reads the private field callback of the LocationUpdates held by the view model through
        // reflection. Renaming that field breaks this test.
        val callback = LocationUpdates::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(viewModel.locationUpdates.value) as LocationCallback
        // The result is handed straight to the callback, so no real location client is involved.
        callback.onLocationResult(LocationResult.create(listOf(fix)))
        // Waits for the list to re-sort by the new position.
        idleUntil { names(list).firstOrNull() == "Cloverdale" }

        assertEquals("Cloverdale", names(list).first())
        // The view model keeps the very Location it was given as the current user location.
        assertEquals(fix, viewModel.currentUserLocation.value)
    }
}

