/*
 * Covers the web content screen at four levels: routing from home to the card list and from a card
 * to the web view, a full app render that checks a card's layout, WebContentViewModel loading its
 * recent and featured tabs and paging, and WebContentCardList binding one row and reporting taps.
 * Routing runs on a NavHostController whose fragment and dialog navigators only create
 * destinations, so the graph can be walked without showing fragments. The view model is built
 * lazily from a SignedInApp against the ServerRule's server.
 */
package com.selsanex.ui.fragments.webcontent

import com.selsanex.ui.fragments.mainfragments.MainTabs
import org.junit.Rule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.fragments.mainfragments.ServerRule
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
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
import app.dashboard.DashboardModule
import app.search.ui.PaginationAction
import app.strings.HomeKey
import app.webcontent.ToWebview
import app.webcontent.WebContentCardList
import app.webcontent.WebContentFragmentArgs
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** News, blogs and online resources: home's link to the list, its tabs of CMS cards and a card's row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebContentScreenTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val running = ServerRule()
    private val server get() = running.server
    /**
     * Lazy, so it is built during a test, after the rule is in effect; tests that don't touch it
     * never build it.
     */
    private val viewModel by lazy {
        SignedInApp(context, null).run {
            WebContentViewModel(strings, BannerTextSourceImpl(strings), formatter, holder, DashboardModule.provideWebContentApi(dashboard))
        }
    }

    /** A navigator that records where the app went, for the fragment and dialog destinations. */
    @Navigator.Name("fragment")
    private class Fragments : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Navigator.Name("dialog")
    private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
        /**
         * Same as Fragments, for the graph's dialog destinations.
         */
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    @Test
    fun homeOpensTheListAndACardOpensTheWebPage() {
        // Both navigators are added before setGraph, because inflating the graph needs a navigator
        // for each kind of destination it declares.
        val nav = NavHostController(context).apply {
            navigatorProvider.addNavigator(Fragments())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(R.navigation.main_navigation)
        }

        // As home's ToWebContentAction builds it.
        nav.navigate(R.id.to_webContent, bundleOf("presenter" to Presenter.HOME, "titleKey" to HomeKey.NEWS.key))
        assertEquals(R.id.webContentFragment, nav.currentDestination?.id)
        // The arguments survive the trip through the bundle and parse back with the generated args
        // class.
        assertEquals(HomeKey.NEWS.key, WebContentFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).titleKey)

        val page = server.baseUrl() + "cms/news/new-hours"
        // The card's row hands over the page address and title in Arguments, together with the
        // presenter and the WEB_CONTENT flow.
        nav.navigate(ToWebview(Arguments(hashMapOf("url" to page, "title" to "New hours")), Presenter.HOME, NavigationFlow.WEB_CONTENT, true))
        assertEquals(R.id.webViewFragment, nav.currentDestination?.id)
    }

    /** Opened from home's News "View all", a card shows its picture, its date under it and its title under that. */
    @Test
    @Config(application = com.selsanex.BiblioApplication::class)
    fun fromHomeACardShowsItsPictureDateAndTitleApart() {
        val host = MainTabs().host
        // single fails the test unless exactly one HomeFragment is attached.
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val list = SignedInApp.awaitMain("home's news") { home.fragmentBinding?.itemList }
        // Scans the list's current children for the row whose texts include the news title,
        // retrying until it is shown.
        val news = SignedInApp.awaitMain("home's news") { MainTabs.shownTexts(list); (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "New hours at City Centre" in MainTabs.texts(it) } }
        // Taps that row's "View all" button.
        news.findViewById<View>(R.id.titleMoreButtonLayout)!!.performClick()
        val title = SignedInApp.awaitMain("the news cards") {
            // Waits until exactly one WebContentFragment has a view that shows the news title.
            host.childFragmentManager.fragments.filterIsInstance<WebContentFragment>().singleOrNull()?.view?.let { MainTabs.shownTexts(it as ViewGroup); MainTabs.shownView(it, "New hours at City Centre") }
        }
        // The card is the title's parent, so the picture and date are looked up among the title's
        // siblings.
        val card = title.parent as View
        val (picture, date) = card.findViewById<View>(R.id.imageView)!! to card.findViewById<View>(R.id.textView2)!!
        // Checks that the three stack top to bottom. For example, picture bottom 300, date 308 to
        // 340 and title top 348 pass. The message prints the four edges if they don't.
        assertTrue("${picture.bottom} ${date.top}-${date.bottom} ${title.top}", picture.bottom <= date.top && date.bottom <= title.top)
    }

    @Test
    fun recentAndFeaturedTabsLoadTheirCards() {
        // Setting the type starts the load; both tabs' LiveData fill in later, hence the wait.
        viewModel.setContentType(WebContentType.NEWS)
        MainTabs.await { viewModel.recentCard.value != null && viewModel.featuredCard.value != null }

        assertEquals(listOf("New hours at City Centre", "The seed library is back for spring", "Summer reading club registration opens"),
            viewModel.recentCard.value!!.cards.map { it.title.text })
        // Three cards on a single page.
        assertEquals(3, viewModel.recentCard.value!!.found_cards)
        assertEquals(1, viewModel.recentCard.value!!.total_pages)
        assertEquals("New hours at City Centre", viewModel.featuredCard.value!!.cards.first().title.text)
        // The tab labels come from the strings.
        assertEquals(listOf("Recent", "Featured"), listOf(viewModel.recentText, viewModel.featuredText))
    }

    @Test
    fun pagingForwardAsksForTheNextPage() {
        viewModel.setContentType(WebContentType.BLOGS)
        MainTabs.await { viewModel.recentCard.value != null }
        // Paging forward issues a new request; the wait ends once the response reports page 2.
        viewModel.paginate(PaginationAction.FORWARD)
        MainTabs.await { viewModel.recentCard.value?.current_page == 2 }

        assertEquals(2, viewModel.recentCard.value!!.current_page)
        // The second page comes back with no cards; only the page number shows that it advanced.
        assertEquals(emptyList<Any>(), viewModel.recentCard.value!!.cards)
    }

    @Test
    fun aCardRowShowsItsTitleAndReportsTaps() {
        // The arguments are the title, the text, the page address, the picture address and the
        // accessibility description.
        val card = WebContentCardList.CardItem.Card("New hours at City Centre", "City Centre now opens at 9 am.",
            server.baseUrl() + "cms/news/new-hours", server.baseUrl() + "img/post/301-1x1.png", "New hours at City Centre, today")
        val tapped = mutableListOf<WebContentCardList.CardItem>()
        // The themed context lets the row layout resolve the app theme's attributes.
        val list = RecyclerView(ContextThemeWrapper(context, R.style.AppTheme)).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = WebContentCardList { tapped += it }.apply { submitList(listOf(card)) }
        }
        // Runs any work that submitList posted to the main looper, so the adapter holds the card
        // before layout.
        shadowOf(Looper.getMainLooper()).idle()
        // A RecyclerView has no child rows until it is measured and laid out, so both are forced
        // at a fixed 1080 by 2000.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)

        val row = list.getChildAt(0)
        assertEquals("New hours at City Centre", row.findViewById<TextView>(R.id.textView)!!.text.toString())
        assertEquals("City Centre now opens at 9 am.", row.findViewById<TextView>(R.id.textView2)!!.text.toString())
        // The row's content description is the card's last argument.
        assertEquals("New hours at City Centre, today", row.contentDescription)
        row.performClick()
        // Lets the click callback run before tapped is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(card), tapped)
    }
}
