package app.session

import android.app.Application
import android.content.Context
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoaderImpl
import app.di.NetworkModule
import app.di.StorageModule
import app.localization.DefaultFeatureToggles
import app.localization.DefaultPasscodeProvider
import app.network.AddCardResult
import app.network.LibraryStateRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.network.apicalls.login.NavigationTransition
import config.RemoteConfig
import kotlinx.coroutines.runBlocking
import libraryserver.LibraryServer
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.AndroidKeyStoreStandIn
import storage.CredentialStoreImpl

/** Logging in with a card of the server stand-in, as the login screen does through the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionManagerTest {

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
    private val cards by lazy { CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context))) }
    private val credentials by lazy { CredentialStoreImpl(context) }
    private val cookies = NetworkModule.provideCookieManager()

    private fun session(): UserSessionManager {
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(preferences, cookies), NetworkModule.provideGson())
        val api = NetworkModule.provideLibraryApi(retrofit)
        // As at the start: the library's gateway first, since a login is checked against its id.
        LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(LibraryStateRepository(retrofit, api))).reset()
        return UserSessionManager(
            CardsStorageUtilityImpl(cards), preferences, credentials,
            LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), cookies,
            DefaultFeatureToggles(preferences, context, RemoteConfig(FirebaseRemoteConfig.getInstance()))
        )
    }

    @Test
    fun loginSavesTheCardAndTheSession() = runBlocking {
        val session = session()

        val result = session.login("29065000123456", "1234", NavigationTransition.FROM_LOGIN)

        assertTrue(result is AddCardResult.Success)
        assertEquals("29065000123456", cards.getDefaultCard()!!.barcode)
        assertEquals("29065000123456", preferences.accountBarcode)
        assertEquals("1234", credentials.getCredential()!!.password)
        assertNotNull(cookies.getCookie(server.baseUrl()))
        assertEquals(CardStatus.LOGGED_IN, session.sessionState.value)
    }

    @Test
    fun wrongPinGivesTheInvalidCredentialsErrorAndSavesNothing() = runBlocking {
        val session = session()

        val result = session.login("29065000123456", "9999", NavigationTransition.FROM_LOGIN)

        val error = (result as AddCardResult.Error).value
        assertEquals("errorMessageInvalidUsernameOrPin", error.key)
        assertNull(cards.getDefaultCard())
        assertNull(credentials.getCredential())
        assertEquals(CardStatus.LOGGED_OUT, session.sessionState.value)
    }
}
