/*
 * Tests build LocationDetailViewModel by hand from the app's module providers, with a
 * LibraryServer as its backend. Before each test, setUp installs AndroidKeyStoreStandIn and puts
 * the server's address in NetworkModule's base URL property; afterwards both the property and the
 * server are dropped. A test loads a branch by id with loadLocation, idles the main looper so
 * values posted there land, then reads the LiveData and the sections that createBranchSections
 * builds from currentLocation.
 */
package com.selsanex.ui.fragments.mainfragments.locations.locationdetail

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.banner.BannerTextSourceImpl
import app.di.LocalizationModule
import app.di.NetworkModule
import app.di.StorageModule
import app.localization.FeatureToggles
import app.localization.LibraryFeature
import app.network.LibraryStateRepository
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.di.modules.AnalyticsManagerModule
import com.bc.analytics.helpers.AnalyticsEngineImpl
import com.bc.analytics.helpers.GA4KeysImpl
import com.bc.analytics.helpers.GA4MPClientImpl
import com.selsanex.core.datamodels.BranchContact
import com.selsanex.core.datamodels.Hours
import com.selsanex.core.datamodels.InformationItem
import com.selsanex.core.datamodels.SectionType
import kotlinx.coroutines.runBlocking
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.AndroidKeyStoreStandIn

/** A branch's detail: the branch fetched by id from the library server and its sections. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationDetailViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test method, so each test starts its own server, and
     * stop closes it.
     */
    private val server = LibraryServer.start(0)

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        // setUp runs before each test body, so the property holds this server's address when
        // viewModel() calls the NetworkModule providers.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        // A system property outlives the test, so it is cleared along with closing the server.
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.close()
    }

    /** The view model as Hilt builds it. */
    private fun viewModel(): LocationDetailViewModel {
        // This one preferences object, with the library set to "surrey", goes to the HTTP client,
        // the string and link providers and the view model.
        val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" }
        val retrofit = NetworkModule.provideRetrofit(
            NetworkModule.provideOkHttpClient(preferences, NetworkModule.provideCookieManager()), NetworkModule.provideGson())
        // Every feature reads as off and the GA4 credentials are empty; the same toggles feed
        // GA4KeysImpl and the view model.
        val toggles = object : FeatureToggles {
            override fun isFeatureEnabled(feature: LibraryFeature) = false
            override fun getGa4Credentials(): Pair<String?, String?> = Pair("", "")
        }
        val analytics = AnalyticsManager(AnalyticsEngineImpl(
            GA4MPClientImpl(AnalyticsManagerModule().provideAnalyticsService(), GA4KeysImpl(toggles))))
        val locale = LocalizationModule.provideLocaleFormatter()
        val settings = LocalizationModule.provideGlobalSettings(context)
        val strings = LocalizationModule.provideLocalizedStringProvider(context, settings, preferences, locale)
        return LocationDetailViewModel(context, strings, LocalizationModule.provideDefaultCustomLinks(settings, preferences, locale),
            locale, BannerTextSourceImpl(strings), toggles,
            LibraryStateRepository(retrofit, NetworkModule.provideLibraryApi(retrofit)), preferences, AnalyticsTracker(analytics))
    }

    @Test
    fun branchOpenedByIdShowsItsAddressHoursContactsAndFacilities() {
        val viewModel = viewModel()
        // An observer keeps locationAddressData active for the whole test, so a value it only
        // produces while observed is there to read.
        viewModel.locationAddressData.observeForever { }
        // runBlocking waits for the suspend load to finish; the idle after it runs work the load
        // left queued on the main looper.
        runBlocking { LocationDetailViewModel.loadLocation(viewModel, "CC") }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("10350 University Drive Surrey BC V3T 4B8", viewModel.locationAddressData.value)
        // associateBy keys sections by type, so if two shared a type only the last would be kept.
        val sections = viewModel.createBranchSections(viewModel.currentLocation).associateBy { it.type }
        @Suppress("UNCHECKED_CAST")
        val contacts = sections.getValue(SectionType.CONTACT).sectionData as List<BranchContact>
        assertEquals("10350 University Drive Surrey BC V3T 4B8", contacts[0].value)
        // Only the prefix is checked: the map link takes the branch's map point and then a label
        // in parentheses.
        assertTrue(contacts[0].linkUrl!!.startsWith("geo:0,0?q=49.1887,-122.849("))
        // drop(1) skips the address entry, leaving the phone then the email link, in that order.
        assertEquals(listOf("tel:604-555-0101", "mailto:citycentre@library.example"), contacts.drop(1).map { it.linkUrl })
        // A branch with no map centre point: its address alone is searched on the map.
        @Suppress("UNCHECKED_CAST")
        val unmapped = viewModel.createBranchSections(viewModel.currentLocation!!.copy(mapLocation = null))
            .single { it.type == SectionType.CONTACT }.sectionData as List<BranchContact>
        // With no map point the query is the address with spaces as plus signs, e.g. "10350
        // University Drive" becomes "10350+University+Drive".
        assertEquals("geo:0,0?q=10350+University+Drive+Surrey+BC+V3T+4B8", unmapped[0].linkUrl)
        @Suppress("UNCHECKED_CAST")
        val hours = sections.getValue(SectionType.HOURS).sectionData as List<Hours>
        // The branch's note first, then the seven days of the week starting today.
        assertEquals("The makerspace closes 30 minutes before the library.", hours[0].hourNote)
        // 8 is the note entry plus seven days, so index 1 is the first day, today.
        assertEquals(8, hours.size)
        assertTrue(hours[1].isToday)
        @Suppress("UNCHECKED_CAST")
        val facilities = sections.getValue(SectionType.FACILITIES).sectionData as List<InformationItem>
        assertEquals(listOf("Free Wi-Fi", "Makerspace", "Meeting rooms", "Printing and scanning", "Wheelchair accessible"),
            facilities.map { it.title })
    }

    @Test
    fun unknownBranchLeavesNoLocation() {
        val viewModel = viewModel()
        viewModel.locationNameData.observeForever { }
        runBlocking { LocationDetailViewModel.loadLocation(viewModel, "XX") }
        shadowOf(Looper.getMainLooper()).idle()

        // An unknown id leaves both the current branch and its name unset rather than filling them
        // with a placeholder.
        assertNull(viewModel.currentLocation)
        assertNull(viewModel.locationNameData.value)
    }
}
