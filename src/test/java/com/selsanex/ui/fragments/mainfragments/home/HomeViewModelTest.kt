package com.selsanex.ui.fragments.mainfragments.home

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.bib.BibManager
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoaderImpl
import app.core.ViewState
import app.dashboard.DashboardModule
import app.di.LocalizationModule
import app.di.NetworkModule
import app.di.SessionModule
import app.di.StorageModule
import app.localization.DefaultPasscodeProvider
import app.network.LibraryStateRepository
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.di.modules.AnalyticsManagerModule
import com.bc.analytics.helpers.AnalyticsEngineImpl
import com.bc.analytics.helpers.GA4KeysImpl
import com.bc.analytics.helpers.GA4MPClientImpl
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.network.apicalls.login.NavigationTransition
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
import org.robolectric.shadows.ShadowLooper
import storage.AndroidKeyStoreStandIn
import storage.CredentialStoreImpl

/** The home dashboard loaded from the server stand-in through HomeViewModel's refresh chain. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {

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

    /** Logs in as the login screen does, then makes the view model from the app's own providers. */
    private fun homeViewModel(): HomeViewModel {
        val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" }
        val cookies = NetworkModule.provideCookieManager()
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(preferences, cookies), NetworkModule.provideGson())
        val api = NetworkModule.provideLibraryApi(retrofit)
        val holder = LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(LibraryStateRepository(retrofit, api)))
        holder.reset()
        val cards = CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))
        val toggles = LocalizationModule.provideFeatureToggles(preferences, context, LocalizationModule.provideRemoteConfig(LocalizationModule.provideRemoteConfigSource()))
        val session = SessionModule.provideUserSessionManager(StorageModule.provideCardsStorageUtility(cards), preferences,
            CredentialStoreImpl(context), LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), cookies, toggles)
        runBlocking { session.login("29065000123456", "1234", NavigationTransition.FROM_LOGIN) }
        val settings = LocalizationModule.provideGlobalSettings(context)
        val locale = LocalizationModule.provideLocaleFormatter()
        val manager = AnalyticsManager(AnalyticsEngineImpl(GA4MPClientImpl(AnalyticsManagerModule().provideAnalyticsService(), GA4KeysImpl(toggles))))
        return HomeViewModel(
            LocalizationModule.provideLocalizedStringProvider(context, settings, preferences, locale),
            LocalizationModule.provideDefaultCustomLinks(settings, preferences, locale),
            DashboardModule.provideDashboardManager(retrofit, session, api, preferences),
            BibManager(preferences, api, session, retrofit),
            preferences, holder, toggles, AnalyticsTracker(manager), manager, locale, cards
        )
    }

    private fun HomeViewModel.awaitSections(): List<DashboardSectionType> {
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            (sectionsState.value as? ViewState.Success)?.let { return it.result.map { section -> section.type } }
            Thread.sleep(20)
        }
        throw AssertionError("the dashboard did not load: ${sectionsState.value}")
    }

    @Test
    fun dashboardSectionsBadgesAndMessagesLoad() {
        val model = homeViewModel()

        val types = model.awaitSections()

        assertTrue(types.toString(), types.containsAll(listOf(DashboardSectionType.BIBS, DashboardSectionType.ON_ORDER,
            DashboardSectionType.EVENTS, DashboardSectionType.STAFF_LIST)))
        assertEquals(types.sortedBy { it.ordinal }.take(4), types.take(4))
        assertTrue(model.accountStatus.value != null)
        assertTrue((model.systemMessageCount.value ?: 0) > 0)
    }
}
