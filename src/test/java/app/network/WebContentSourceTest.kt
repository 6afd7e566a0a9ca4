package app.network

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoaderImpl
import app.dashboard.DashboardModule
import app.di.NetworkModule
import app.di.StorageModule
import app.localization.DefaultFeatureToggles
import app.localization.DefaultPasscodeProvider
import app.session.CardsStorageUtilityImpl
import app.session.UserSessionManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentFilterPreferences
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.database.repositories.CardsDataSource
import config.RemoteConfig
import data.WebContentSource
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

/** The web content screen's pages of CMS cards (news, blogs, online resources), from the stand-in's CMS. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebContentSourceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = LibraryServer.start(0)
    private lateinit var source: WebContentSource

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" }
        val cookies = NetworkModule.provideCookieManager()
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(preferences, cookies), NetworkModule.provideGson())
        val api = NetworkModule.provideLibraryApi(retrofit)
        LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(LibraryStateRepository(retrofit, api))).reset()
        val session = UserSessionManager(
            CardsStorageUtilityImpl(CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))),
            preferences, CredentialStoreImpl(context),
            LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), cookies,
            DefaultFeatureToggles(preferences, context, RemoteConfig(FirebaseRemoteConfig.getInstance()))
        )
        source = DashboardModule.provideWebContentApi(DashboardModule.provideDashboardManager(retrofit, session, api, preferences))
    }

    @After
    fun stop() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.close()
    }

    private fun page(type: WebContentType, order: String, filters: WebContentFilterPreferences? = null): WebCard = runBlocking {
        (source.fetchWebContent(type, order, 1, filters) as Outcome.Success).value
    }

    @Test
    fun recentAndFeaturedPagesOfNews() {
        val recent = page(WebContentType.NEWS, "recent")
        assertEquals(listOf("New hours at City Centre", "The seed library is back for spring", "Summer reading club registration opens"),
            recent.cards.map { it.title.text })
        assertEquals(1, recent.current_page)
        assertEquals(3, recent.found_cards)
        assertEquals(20, recent.posts_per_page)
        assertTrue(recent.cards.all { it.url.startsWith(server.baseUrl() + "cms/") })

        val featured = page(WebContentType.NEWS, "featured")
        assertEquals(listOf("New hours at City Centre", "Summer reading club registration opens", "The seed library is back for spring"),
            featured.cards.map { it.title.text })
    }

    @Test
    fun filterPreferencesNarrowTheCardsAndCountTheTerms() {
        val kids = page(WebContentType.NEWS, "recent", WebContentFilterPreferences(audience = listOf("kids")))

        assertEquals(listOf("The seed library is back for spring", "Summer reading club registration opens"),
            kids.cards.map { it.title.text })
        val audience = kids.filters.first { it.slug == "audience" }
        assertEquals(1, audience.checked)
        assertTrue(audience.checkboxes.first { it.slug == "kids" }.checked)
    }
}
