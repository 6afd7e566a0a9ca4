/*
 * Drives SearchViewModel, and the BibActionViewModel it hands items to, against a LibraryServer
 * over HTTP, with the app's dependency graph built by hand in viewModel(). Each test gets a fresh
 * server, and its URL reaches the network stack through a system property that setUp sets, so that
 * property must be in place before viewModel() runs. Searches run asynchronously and are awaited
 * by polling the main looper in settled() or idleUntil. Saved-search and suggestion loaders are
 * suspend calls awaited with runBlocking. viewModel() fills the session field, so loggedIn() must
 * build the model before it logs in.
 */
package com.selsanex.ui.fragments.mainfragments.search

import com.selsanex.ui.fragments.mainfragments.SignedInApp
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.banner.BannerTextSourceImpl
import app.bib.BibModule
import app.bib.BibManager
import app.localization.LocalizedStringProvider
import app.search.ui.EditSavedSearchCoroutine
import app.search.ui.SavedSearchesLoader
import app.search.ui.SearchSuggestionsLoader
import app.search.ui.createSavedSearchCoroutine
import app.search.ui.deleteSavedSearchCoroutine
import app.strings.ErrorStringKey
import com.selsanex.core.datamodels.ShelfType
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel
import kotlinx.coroutines.runBlocking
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
    /**
     * Started in a field initializer, and JUnit runs each test on a new instance, so every test
     * gets its own server, which stop() closes.
     */
    private val server = LibraryServer.start(0)
    private lateinit var session: UserSessionManager
    private lateinit var bibManager: BibManager
    private lateinit var strings: LocalizedStringProvider

    @Before
    fun setUp() {
        // Runs before any view model is built, because viewModel() creates the CredentialStoreImpl
        // that the session holds.
        AndroidKeyStoreStandIn.install()
        // Set before viewModel() builds Retrofit, so this test's API calls go to this test's
        // server.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.close()
    }

    private fun viewModel(): SearchViewModel {
        // The library identifier is set before the HTTP client and the library information are
        // built from these preferences.
        val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" }
        val cookies = NetworkModule.provideCookieManager()
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(preferences, cookies), NetworkModule.provideGson())
        val api = NetworkModule.provideLibraryApi(retrofit)
        val library = LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(LibraryStateRepository(retrofit, api)))
        library.reset()
        val formatter = LocalizationModule.provideLocaleFormatter()
        strings = LocalizationModule.provideLocalizedStringProvider(context, LocalizationModule.provideGlobalSettings(context), preferences, formatter)
        val toggles = DefaultFeatureToggles(preferences, context, RemoteConfig(FirebaseRemoteConfig.getInstance()))
        // Kept in a field so loggedIn() can log in on the same session that the bib manager, and
        // through it the view model, use.
        session = UserSessionManager(
            CardsStorageUtilityImpl(CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))),
            preferences, CredentialStoreImpl(context),
            LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), cookies, toggles
        )
        val analytics = AnalyticsManager(AnalyticsEngineImpl(GA4MPClientImpl(AnalyticsManagerModule().provideAnalyticsService(), GA4KeysImpl(toggles))))
        bibManager = BibModule.provideBibManager(preferences, api, session, retrofit)
        // observeForever is not tied to a lifecycle and nothing removes it, so searchResultsLive
        // stays active for as long as the model lives.
        return SearchViewModel(
            library, strings, formatter, bibManager,
            BannerTextSourceImpl(strings), BibModule.provideSearchResultsFactory(strings, library),
            analytics, preferences, AnalyticsTracker(analytics), toggles
        ).apply { searchResultsLive.observeForever { } } // as the screen observes its results
    }

    /** Runs coroutines started on the main thread until [done]. */
    private fun idleUntil(done: () -> Boolean) = SignedInApp.awaitMain("the call") { done().takeIf { it } }

    /** Runs [block] on the main thread, as the screen's coroutines run. */
    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    /**
     * viewModel() must run first because it assigns session, which the login then uses.
     * runBlocking waits for the suspending login before the model is returned.
     */
    private fun loggedIn() = viewModel().also {
        runBlocking { session.login("29065000123456", "1234", NavigationTransition.FROM_LOGIN) }
    }

    @Test
    fun typedTextGetsSuggestionsWithTheMatchHighlighted() {
        val model = loggedIn()

        // The loader is invoked directly and awaited, so suggestions is already set when run
        // returns.
        run { SearchSuggestionsLoader(model, "salt")() }

        val first = model.suggestions.value!!.first()
        assertEquals("The Salt Road", first.text)
        // overlapStart and overlapEnd mark the matched span. For "The Salt Road" they must be 4
        // and 8, since substring(4, 8) is "Salt".
        assertEquals("Salt", first.text!!.substring(first.overlapStart!!.toInt(), first.overlapEnd!!.toInt()))
        assertTrue(model.loading.value!!)
    }

    @Test
    fun aSearchIsSavedListedRenamedAndDeleted() {
        val model = loggedIn()
        // The search must settle before saving so that the saved search has a query to store.
        model.newSearch("salt", null, null, null)
        model.settled()

        run { model.createSavedSearchCoroutine("Salt books") }
        // getContentIfNotHandled consumes the event, so the new id in its first component can be
        // read only once.
        val id = model.savedSearchNameEvent.value!!.getContentIfNotHandled()!!.first!!
        run { SavedSearchesLoader(model)() }
        // The new search is listed ahead of the two that the server already holds.
        assertEquals(listOf("Salt books", "Gardening", "Mysteries"), model.savedSearches.value!!.map { it.name })
        assertEquals("?query=salt&searchType=smart", model.savedSearches.value!!.first().query)

        // A second search under a name in use asks to replace the one saved before.
        run { model.createSavedSearchCoroutine("salt BOOKS") }
        // Names are matched without regard to case, so "salt BOOKS" finds "Salt books". The event
        // pairs the old id with the new request, and no duplicate is listed.
        val (existing, replacement) = model.saveSearchRequestEvent.value!!.getContentIfNotHandled()!!
        assertEquals(id to "salt BOOKS", existing to replacement.name)

        // Editing keeps the id, so the renamed search stays in first place.
        run { EditSavedSearchCoroutine(model, id, SavedSearchRequest("Road trips", "road", "smart")).run() }
        run { SavedSearchesLoader(model)() }
        assertEquals(listOf("Road trips", "Gardening", "Mysteries"), model.savedSearches.value!!.map { it.name })

        run { model.deleteSavedSearchCoroutine(id) }
        assertTrue(model.deleteSuccessEvent.value!!.getContentIfNotHandled()!!)
        run { SavedSearchesLoader(model)() }
        assertEquals(listOf("Gardening", "Mysteries"), model.savedSearches.value!!.map { it.name })
    }

    @Test
    fun savedSearchesNeedASession() {
        val model = viewModel()

        // Nobody has logged in, so the delete is refused before the id matters.
        run { model.deleteSavedSearchCoroutine(1L) }

        assertFalse(model.deleteSuccessEvent.value!!.getContentIfNotHandled()!!)
        assertEquals(strings.getString(ErrorStringKey.UNAUTHORIZED_ERROR.key), model.errorEvent.value!!.getContentIfNotHandled()!!)
    }

    @Test
    fun aFormatIsShelvedForLaterThenMovedAndRemoved() {
        val model = loggedIn()
        model.newSearch("salt", null, null, null)
        model.settled()
        val format = model.searchResults.value!!.bibs!!.first().bibAvailabilityFormats!!.first()
        // Built on the same BibManager, so its shelf calls carry the logged-in session.
        val sheet = BibActionViewModel(strings, bibManager.sharedPreferenceStorage, bibManager).apply { bibAvailabilityFormat = format }
        // observeForever keeps both state LiveData active, so they update while the test reads
        // them.
        sheet.forLaterState.observeForever { }
        sheet.completedState.observeForever { }

        // launchShelfAction returns before the call completes, so idleUntil polls until a status
        // is posted.
        sheet.launchShelfAction(ShelfType.FOR_LATER)
        idleUntil { sheet.status.value != null }
        assertEquals(Pair(true, "Added to your shelf"), sheet.status.value)
        assertTrue(sheet.forLaterState.value!!)

        // Choosing another shelf moves the item: completedState turns true and forLaterState turns
        // false.
        sheet.launchShelfAction(ShelfType.COMPLETED)
        idleUntil { sheet.completedState.value == true }
        assertFalse(sheet.forLaterState.value!!)

        // Choosing the shelf the item is already on removes it, which leaves shelfItemSource null.
        sheet.launchShelfAction(ShelfType.COMPLETED)
        idleUntil { sheet.shelfItemSource.value == null }
        assertEquals(Pair(true, "Removed from your Completed shelf"), sheet.status.value)
    }

    /** Runs the main looper until the search has left its loading state. */
    private fun SearchViewModel.settled(): ViewState<*> {
        // At most 3000 rounds with a 10 ms sleep in each, about 30 seconds plus the looper's own
        // work, before the wait gives up.
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            // A null or Loading state keeps the wait going. The first other state is returned, so
            // a test can cast it to the outcome it expects.
            resultsState.value?.takeIf { it !is ViewState.Loading }?.let { return it }
            Thread.sleep(10)
        }
        // A search that never finishes fails the test instead of hanging it.
        throw AssertionError("the search did not finish")
    }

    @Test
    fun anEmptyQueryPagesThroughTheWholeCatalogue() {
        val model = viewModel()

        // The empty query matches all 15 catalogue entries, which are served 10 to a page.
        model.newSearch("", null, null, null)
        model.settled()
        val first = model.searchResults.value!!
        assertEquals(10, first.bibs!!.size)
        // The subtitle counts from the page's first item to its last: 1–10 of 15 here, then 11–15
        // on page two.
        assertEquals("1–10 of 15 results", model.subtitleText.value)
        val controls = model.pageInfo.value!!
        assertTrue(controls.hasNextPage)
        assertFalse(controls.hasPreviousPage)

        // FORWARD fetches page 2 with another request, so the model must settle again.
        model.searchWithOptions(action = PaginationAction.FORWARD)
        model.settled()
        val second = model.searchResults.value!!
        assertEquals(2, second.pagination!!.page)
        assertEquals(5, second.bibs!!.size)
        assertEquals("11–15 of 15 results", model.subtitleText.value)
        assertFalse(model.pageInfo.value!!.hasNextPage)

        // Going back shows the first page again from the page cache.
        model.searchWithOptions(action = PaginationAction.BACK)
        // No settled() call here, so the cached first page must already be back in searchResults
        // when searchWithOptions returns.
        assertEquals(1, model.currentPageNumber())
        assertEquals(first, model.searchResults.value)
    }

    @Test
    fun aQueryWithoutMatchesShowsTheNoResultsText() {
        val model = viewModel()

        model.newSearch("zebra quilt", null, null, null)
        // The cast throws ClassCastException if the search ends in any state other than
        // ActionButton.
        val state = model.settled() as ViewState.ActionButton

        // The query appears in quotes inside the content description, and no tooltip is set.
        assertEquals("No results for \"zebra quilt\"", state.contentDescription)
        assertNull(state.tooltip)
    }
}
