package com.selsanex.ui.fragments.webcontent

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.banner.BannerTextSourceImpl
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoaderImpl
import app.dashboard.DashboardModule
import app.di.LocalizationModule
import app.di.NetworkModule
import app.di.StorageModule
import app.localization.DefaultPasscodeProvider
import app.network.LibraryStateRepository
import app.search.ui.PaginationAction
import app.session.CardsStorageUtilityImpl
import app.session.UserSessionManager
import app.strings.HomeKey
import app.webcontent.ToWebview
import app.webcontent.WebContentCardList
import app.webcontent.WebContentFragmentArgs
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import libraryserver.LibraryServer
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.AndroidKeyStoreStandIn
import storage.CredentialStoreImpl

/** News, blogs and online resources: home's link to the list, its tabs of CMS cards and a card's row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebContentScreenTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = LibraryServer.start(0)
    private lateinit var viewModel: WebContentViewModel

    @Before
    fun setUp() {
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
        val session = UserSessionManager(
            CardsStorageUtilityImpl(CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))),
            preferences, CredentialStoreImpl(context),
            LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), cookies, toggles)
        val webContent = DashboardModule.provideWebContentApi(DashboardModule.provideDashboardManager(retrofit, session, api, preferences))
        viewModel = WebContentViewModel(strings, BannerTextSourceImpl(strings), locale, holder, webContent)
    }

    @After
    fun stop() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** A navigator that records where the app went, for the fragment and dialog destinations. */
    @Navigator.Name("fragment")
    private class Fragments : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Navigator.Name("dialog")
    private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    @Test
    fun homeOpensTheListAndACardOpensTheWebPage() {
        val nav = NavHostController(context).apply {
            navigatorProvider.addNavigator(Fragments())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(R.navigation.main_navigation)
        }

        // As home's ToWebContentAction builds it.
        nav.navigate(R.id.to_webContent, bundleOf("presenter" to Presenter.HOME, "titleKey" to HomeKey.NEWS.key))
        assertEquals(R.id.webContentFragment, nav.currentDestination?.id)
        assertEquals(HomeKey.NEWS.key, WebContentFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).titleKey)

        val page = server.baseUrl() + "cms/news/new-hours"
        nav.navigate(ToWebview(Arguments(hashMapOf("url" to page, "title" to "New hours")), Presenter.HOME, NavigationFlow.WEB_CONTENT, true))
        assertEquals(R.id.webViewFragment, nav.currentDestination?.id)
    }

    @Test
    fun recentAndFeaturedTabsLoadTheirCards() {
        viewModel.setContentType(WebContentType.NEWS)
        idleUntil { viewModel.recentCard.value != null && viewModel.featuredCard.value != null }

        assertEquals(listOf("New hours at City Centre", "The seed library is back for spring", "Summer reading club registration opens"),
            viewModel.recentCard.value!!.cards.map { it.title.text })
        assertEquals(3, viewModel.recentCard.value!!.found_cards)
        assertEquals(1, viewModel.recentCard.value!!.total_pages)
        assertEquals("New hours at City Centre", viewModel.featuredCard.value!!.cards.first().title.text)
        assertEquals(listOf("Recent", "Featured"), listOf(viewModel.recentText, viewModel.featuredText))
    }

    @Test
    fun pagingForwardAsksForTheNextPage() {
        viewModel.setContentType(WebContentType.BLOGS)
        idleUntil { viewModel.recentCard.value != null }
        viewModel.paginate(PaginationAction.FORWARD)
        idleUntil { viewModel.recentCard.value?.current_page == 2 }

        assertEquals(2, viewModel.recentCard.value!!.current_page)
        assertEquals(emptyList<Any>(), viewModel.recentCard.value!!.cards)
    }

    @Test
    fun aCardRowShowsItsTitleAndReportsTaps() {
        val card = WebContentCardList.CardItem.Card("New hours at City Centre", "City Centre now opens at 9 am.",
            server.baseUrl() + "cms/news/new-hours", server.baseUrl() + "img/post/301-1x1.png", "New hours at City Centre, today")
        val tapped = mutableListOf<WebContentCardList.CardItem>()
        val list = RecyclerView(ContextThemeWrapper(context, R.style.AppTheme)).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = WebContentCardList { tapped += it }.apply { submitList(listOf(card)) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)

        val row = list.getChildAt(0)
        assertEquals("New hours at City Centre", row.findViewById<TextView>(R.id.textView)!!.text.toString())
        assertEquals("City Centre now opens at 9 am.", row.findViewById<TextView>(R.id.textView2)!!.text.toString())
        assertEquals("New hours at City Centre, today", row.contentDescription)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(card), tapped)
    }
}
