package com.selsanex.ui.fragments.mainfragments.search

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.banner.BannerTextSourceImpl
import app.bib.BibModule
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoaderImpl
import app.core.ViewState
import app.di.LocalizationModule
import app.di.NetworkModule
import app.di.StorageModule
import app.localization.DefaultFeatureToggles
import app.localization.DefaultPasscodeProvider
import app.network.LibraryStateRepository
import app.search.ui.PaginationAction
import app.session.CardsStorageUtilityImpl
import app.session.UserSessionManager
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.di.modules.AnalyticsManagerModule
import com.bc.analytics.helpers.AnalyticsEngineImpl
import com.bc.analytics.helpers.GA4KeysImpl
import com.bc.analytics.helpers.GA4MPClientImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.database.repositories.CardsDataSource
import config.RemoteConfig
import libraryserver.LibraryServer
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import storage.AndroidKeyStoreStandIn
import storage.CredentialStoreImpl

/** Catalogue search as the search screen drives it: the view model against the library server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = LibraryServer.start(0)

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.close()
    }

    private fun viewModel(): SearchViewModel {
        val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" }
        val cookies = NetworkModule.provideCookieManager()
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(preferences, cookies), NetworkModule.provideGson())
        val api = NetworkModule.provideLibraryApi(retrofit)
        val library = LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(LibraryStateRepository(retrofit, api)))
        library.reset()
        val formatter = LocalizationModule.provideLocaleFormatter()
        val strings = LocalizationModule.provideLocalizedStringProvider(context, LocalizationModule.provideGlobalSettings(context), preferences, formatter)
        val toggles = DefaultFeatureToggles(preferences, context, RemoteConfig(FirebaseRemoteConfig.getInstance()))
        val session = UserSessionManager(
            CardsStorageUtilityImpl(CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))),
            preferences, CredentialStoreImpl(context),
            LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), cookies, toggles
        )
        val analytics = AnalyticsManager(AnalyticsEngineImpl(GA4MPClientImpl(AnalyticsManagerModule().provideAnalyticsService(), GA4KeysImpl(toggles))))
        return SearchViewModel(
            library, strings, formatter, BibModule.provideBibManager(preferences, api, session, retrofit),
            BannerTextSourceImpl(strings), BibModule.provideSearchResultsFactory(strings, library),
            analytics, preferences, AnalyticsTracker(analytics), toggles
        ).apply { searchResultsLive.observeForever { } } // as the screen observes its results
    }

    /** Runs the main looper until the search has left its loading state. */
    private fun SearchViewModel.settled(): ViewState<*> {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            resultsState.value?.takeIf { it !is ViewState.Loading }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the search did not finish")
    }

    @Test
    fun anEmptyQueryPagesThroughTheWholeCatalogue() {
        val model = viewModel()

        model.newSearch("", null, null, null)
        model.settled()
        val first = model.searchResults.value!!
        assertEquals(10, first.bibs!!.size)
        assertEquals("1–10 of 15 results", model.subtitleText.value)
        val controls = model.pageInfo.value!!
        assertTrue(controls.hasNextPage)
        assertFalse(controls.hasPreviousPage)

        model.searchWithOptions(action = PaginationAction.FORWARD)
        model.settled()
        val second = model.searchResults.value!!
        assertEquals(2, second.pagination!!.page)
        assertEquals(5, second.bibs!!.size)
        assertEquals("11–15 of 15 results", model.subtitleText.value)
        assertFalse(model.pageInfo.value!!.hasNextPage)

        // Going back shows the first page again from the page cache.
        model.searchWithOptions(action = PaginationAction.BACK)
        assertEquals(1, model.currentPageNumber())
        assertEquals(first, model.searchResults.value)
    }

    @Test
    fun aQueryWithoutMatchesShowsTheNoResultsText() {
        val model = viewModel()

        model.newSearch("zebra quilt", null, null, null)
        val state = model.settled() as ViewState.ActionButton

        assertEquals("No results for \"zebra quilt\"", state.contentDescription)
        assertNull(state.tooltip)
    }
}
