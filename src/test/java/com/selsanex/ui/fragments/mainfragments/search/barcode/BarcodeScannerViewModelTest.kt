/*
 * Checks BarcodeScannerViewModel's ISBN lookup against a LibraryServer started for each test. The
 * server's URL reaches the network stack through a system property set before the model is built.
 * viewModel() assembles the app's dependencies by hand and never logs in. searchByIsbn runs
 * asynchronously, so each test polls the main looper with settle until the LiveData it expects is
 * set. A found ISBN becomes the query, and a missing one produces a message that carries the
 * scanned text.
 */
package com.selsanex.ui.fragments.mainfragments.search.barcode

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.banner.BannerTextSourceImpl
import app.bib.BibModule
import app.strings.BarcodeStringKey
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.database.repositories.CardsDataSource
import config.RemoteConfig
import libraryserver.LibraryServer
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import storage.AndroidKeyStoreStandIn
import storage.CredentialStoreImpl

/** An ISBN scanned from the search tab, looked up in the catalogue of the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeScannerViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new instance for each test, so each test gets a new server, which stop()
     * closes.
     */
    private val server = LibraryServer.start(0)

    @Before
    fun setUp() {
        // Installed before viewModel() creates the CredentialStoreImpl that the session holds.
        AndroidKeyStoreStandIn.install()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        // Cleared so the URL of this closed server does not carry into the next test.
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.close()
    }

    private fun viewModel(): BarcodeScannerViewModel {
        // The library is selected before the HTTP client and the library information are built
        // from these preferences.
        val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" }
        val cookies = NetworkModule.provideCookieManager()
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(preferences, cookies), NetworkModule.provideGson())
        val api = NetworkModule.provideLibraryApi(retrofit)
        val library = LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(LibraryStateRepository(retrofit, api)))
        library.reset()
        val strings = LocalizationModule.provideLocalizedStringProvider(
            context, LocalizationModule.provideGlobalSettings(context), preferences, LocalizationModule.provideLocaleFormatter())
        val toggles = DefaultFeatureToggles(preferences, context, RemoteConfig(FirebaseRemoteConfig.getInstance()))
        // No login happens in this class, so the lookups below run without a signed-in session.
        val session = UserSessionManager(
            CardsStorageUtilityImpl(CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))),
            preferences, CredentialStoreImpl(context),
            LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), cookies, toggles
        )
        return BarcodeScannerViewModel(
            strings, BibModule.provideBibManager(preferences, api, session, retrofit), BannerTextSourceImpl(strings),
            BibModule.provideSearchResultsFactory(strings, library), library
        )
    }

    /**
     * Up to 3000 rounds of idling the main looper and sleeping 10 ms, about 30 seconds in all,
     * with done checked after each idle.
     */
    private fun settle(done: () -> Boolean) {
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        // The test fails instead of hanging when the condition never holds.
        throw AssertionError("the search did not finish")
    }

    @Test
    fun aKnownIsbnBecomesTheQuery() {
        val model = viewModel()

        model.searchByIsbn("9781000000035")
        // The wait is on query alone, so message must still be null once query is set.
        settle { model.query.value != null }

        // The query is the catalogue's value for the matched entry, not the scanned ISBN.
        assertEquals("S118C100003", model.query.value)
        assertNull(model.message.value)
    }

    @Test
    fun anUnknownIsbnShowsTheNotFoundMessage() {
        val model = viewModel()

        model.searchByIsbn("9780000000000")
        // The wait is on message, the LiveData that is set when no match is found.
        settle { model.message.value != null }

        // The message carries the localized not-found text along with the scanned ISBN, and
        // searchQuery keeps the ISBN as well.
        assertEquals(model.getString(BarcodeStringKey.BARCODE_ENTRY_NOT_FOUND.key), model.message.value!!.message)
        assertEquals("9780000000000", model.message.value!!.text)
        assertEquals("9780000000000", model.searchQuery)
    }
}
