package app.bib

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoaderImpl
import app.di.LocalizationModule
import app.di.NetworkModule
import app.di.StorageModule
import app.localization.DefaultFeatureToggles
import app.localization.DefaultPasscodeProvider
import app.network.LibraryStateRepository
import app.session.CardsStorageUtilityImpl
import app.session.UserSessionManager
import app.strings.ApiError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.database.repositories.CardsDataSource
import config.RemoteConfig
import kotlinx.coroutines.runBlocking
import libraryserver.LibraryServer
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.AndroidKeyStoreStandIn
import storage.CredentialStoreImpl

/** Catalogue search as the search screen runs it: the request through BibManager, the answer through the factory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BibManagerSearchTest {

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

    private val preferences by lazy { StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" } }

    private fun bibManager(): BibManager {
        val cookies = NetworkModule.provideCookieManager()
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(preferences, cookies), NetworkModule.provideGson())
        val api = NetworkModule.provideLibraryApi(retrofit)
        LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(LibraryStateRepository(retrofit, api))).reset()
        val cards = CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))
        val session = UserSessionManager(
            CardsStorageUtilityImpl(cards), preferences, CredentialStoreImpl(context),
            LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), cookies,
            DefaultFeatureToggles(preferences, context, RemoteConfig(FirebaseRemoteConfig.getInstance()))
        )
        return BibManager(preferences, api, session, retrofit)
    }

    private fun strings() = LocalizationModule.provideLocalizedStringProvider(
        context, LocalizationModule.provideGlobalSettings(context), preferences, LocalizationModule.provideLocaleFormatter()
    )

    @Test
    fun searchFindsTitlesWithPagesAndFormats() = runBlocking {
        val outcome = bibManager().searchCatalog(SearchRequest("smart", "salt road"))

        val results = SearchResultsFactory(strings(), null).mapToSearchResults((outcome as Outcome.Success).value)!!
        assertEquals("salt road", results.query)
        assertEquals("The Salt Road", results.bibs!!.first().title)
        assertEquals(1, results.pagination!!.page)
        // One grouped result carries each of its formats, the print book first.
        assertTrue(results.bibs!!.first().bibAvailabilityFormats!!.size > 1)
        assertEquals("BOOK", results.bibs!!.first().bibAvailabilityFormats!!.first().format)
    }

    @Test
    fun anUnknownSortIsAnError() = runBlocking {
        val outcome = bibManager().searchCatalog(SearchRequest("smart", "salt", sort = "nonsense"))

        assertTrue((outcome as Outcome.Error).value is ApiError)
    }
}
