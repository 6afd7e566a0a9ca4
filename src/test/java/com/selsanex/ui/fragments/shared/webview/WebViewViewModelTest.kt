package com.selsanex.ui.fragments.shared.webview

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.auth.AuthTokenStore
import app.banner.BannerTextSourceImpl
import app.core.IllUrlFilterImpl
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoaderImpl
import app.crash.CrashReporter
import app.di.LocalizationModule
import app.di.NetworkModule
import app.di.StorageModule
import app.localization.DefaultPasscodeProvider
import app.network.LibraryStateRepository
import app.session.CardsStorageUtilityImpl
import app.session.UserSessionManager
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.di.modules.AnalyticsManagerModule
import com.bc.analytics.helpers.AnalyticsEngineImpl
import com.bc.analytics.helpers.GA4KeysImpl
import com.bc.analytics.helpers.GA4MPClientImpl
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.helpers.Arguments
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.viewhelpers.NavigationFlow
import kotlinx.coroutines.runBlocking
import libraryserver.LibraryServer
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.AndroidKeyStoreStandIn
import storage.CredentialStoreImpl

/** The address and title of the in-app web page for each flow the app opens it with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = LibraryServer.start(0)
    private lateinit var viewModel: WebViewViewModel
    private var userId = 0L

    @Before
    fun setUp() = runBlocking {
        AndroidKeyStoreStandIn.install()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" }
        val cookies = NetworkModule.provideCookieManager()
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(preferences, cookies), NetworkModule.provideGson())
        val api = NetworkModule.provideLibraryApi(retrofit)
        val holder = LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(LibraryStateRepository(retrofit, api)))
        holder.reset()
        val settings = LocalizationModule.provideGlobalSettings(context)
        val locale = LocalizationModule.provideLocaleFormatter()
        val strings = LocalizationModule.provideLocalizedStringProvider(context, settings, preferences, locale)
        val toggles = LocalizationModule.provideFeatureToggles(preferences, context, LocalizationModule.provideRemoteConfig(LocalizationModule.provideRemoteConfigSource()))
        val cards = CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))
        val session = UserSessionManager(CardsStorageUtilityImpl(cards), preferences, CredentialStoreImpl(context),
            LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), cookies, toggles)
        session.login("29065000123456", "1234", NavigationTransition.FROM_LOGIN)
        userId = preferences.currentUserId
        val analytics = AnalyticsTracker(AnalyticsManager(AnalyticsEngineImpl(
            GA4MPClientImpl(AnalyticsManagerModule().provideAnalyticsService(), GA4KeysImpl(toggles)))))
        viewModel = WebViewViewModel(session, strings, LocalizationModule.provideDefaultCustomLinks(settings, preferences, locale),
            preferences, locale, AuthTokenStore(preferences), BannerTextSourceImpl(strings), analytics, holder,
            CrashReporter(), toggles, cards, IllUrlFilterImpl(preferences))
    }

    @After
    fun stop() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.close()
    }

    private fun url(flow: NavigationFlow, vararg values: Pair<String, String>): String? {
        viewModel.loadUrl(flow, Arguments(hashMapOf(*values)))
        return viewModel.urlLiveData.value?.substringBefore("?locale=")
    }

    @Test
    fun eachFlowOpensItsPage() {
        assertEquals("https://surrey.library.example/v2/holds", url(NavigationFlow.BORROWING_HOLDS))
        assertEquals("https://surrey.library.example/user/$userId/shelves", url(NavigationFlow.SHELVES_DEFAULT))
        assertEquals("https://surrey.library.example/events/event/77", url(NavigationFlow.EVENTS, "eventId" to "77"))
        assertEquals("https://surrey.library.example/v2/record/S1", url(NavigationFlow.BIBS, "bibId" to "S1"))
        assertEquals("https://surrey.library.example/list/share/5/9",
            url(NavigationFlow.STAFF_LIST, "ownerUserId" to "5", "listId" to "9"))
        assertEquals("https://surrey.library.example/v2/record/S1/availability", url(NavigationFlow.BIB_AVAILABILITY, "bibId" to "S1"))
        assertEquals("https://library.example/", url(NavigationFlow.VISIT_WEBSITE))
        assertEquals(server.baseUrl() + "cms/news/new-hours", url(NavigationFlow.WEB_CONTENT, "url" to server.baseUrl() + "cms/news/new-hours"))
    }

    @Test
    fun titleComesFromTheKeyOrTheTitleArgument() {
        viewModel.updateTitle("borrowingHolds", null)
        assertEquals("Holds", viewModel.titleLiveData.value)

        viewModel.updateTitle("", hashMapOf("title" to "New hours at City Centre"))
        assertEquals("New hours at City Centre", viewModel.titleLiveData.value)
    }

}
