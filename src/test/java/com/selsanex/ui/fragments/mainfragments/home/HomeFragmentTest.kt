package com.selsanex.ui.fragments.mainfragments.home

import com.selsanex.ui.fragments.mainfragments.MainTabs
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.strings.HomeKey
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.selsanex.surreypl.R
import com.selsanex.helpers.Arguments
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.viewhelpers.NavigationFlow
import kotlinx.coroutines.runBlocking
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.splash.SplashActivity
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.AndroidKeyStoreStandIn
import storage.Credential
import storage.CredentialStoreImpl

/** The home tab as the app opens it after login: the dashboard's sections on screen. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var server: LibraryServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A saved login takes the splash to the tabs; returns the home tab once its sections are listed. */
    private fun openHome(): Pair<NavHostFragment, HomeFragment> {
        val intent = MainTabs.savedLoginIntent("29065000123456", "1234")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((home.fragmentBinding?.itemList?.adapter?.itemCount ?: 0) > 0) return host to home
            Thread.sleep(10)
        }
        return host to home
    }

    /** Lays the section list out tall enough to hold every row, so the rows' views exist. */
    private fun laidOut(home: HomeFragment): ViewGroup {
        val list = home.fragmentBinding!!.itemList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20000)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /** Clicks the nearest clickable view around the text [text] in [root], as a tap on it does. */
    private fun tap(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root) ?: throw AssertionError("$text not shown")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun back(host: NavHostFragment) {
        host.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The flow and arguments the web page was opened with. */
    private fun webPage(host: NavHostFragment): Pair<Any?, Map<String, String>?> {
        assertEquals(R.id.webViewFragment, host.navController.currentDestination?.id)
        val args = host.navController.currentBackStackEntry!!.arguments!!
        @Suppress("DEPRECATION")
        return args.get("link") to (args.get("values") as Arguments?)?.hashMap
    }

    @Test
    fun homeTabShowsTheDashboardSections() {
        val list = openHome().second.fragmentBinding!!.itemList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20000)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(list)
        assertTrue(shown.toString(), list.adapter!!.itemCount >= 4)
        assertTrue(shown.toString(), shown.containsAll(listOf("Cedar and Stone", "Toddler Storytime", "Staff picks: cozy reads", "Library website")))
    }

    /** The footer's card button opens the library card screen. */
    @Test
    fun footerCardButtonOpensTheCard() {
        val (host, home) = openHome()
        home.fragmentBinding!!.footer.libraryCardImageButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.libraryCardFragment, host.navController.currentDestination?.id)
    }

    /** The footer's messages button opens the library messages. */
    @Test
    fun footerMessagesButtonOpensTheMessages() {
        val (host, home) = openHome()
        home.fragmentBinding!!.footer.libraryMessageImageButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeLibraryMessageList, host.navController.currentDestination?.id)
    }

    /** Each account badge opens its borrowing list. */
    @Test
    fun badgesOpenTheirBorrowingLists() {
        val (host, home) = openHome()
        val badges = mapOf(R.id.overdueLayout to NavigationFlow.BORROWING_OVERDUE, R.id.dueSoonLayout to NavigationFlow.BORROWING_DUE_SOON,
            R.id.readyLayout to NavigationFlow.BORROWING_READY, R.id.feeOwedLayout to NavigationFlow.BORROWING_FEE_OWED)
        badges.forEach { (badge, flow) ->
            home.requireView().findViewById<View>(badge)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(flow, webPage(host).first)
            back(host)
        }
    }

    /** The footer's settings button opens the settings. */
    @Test
    fun footerSettingsButtonOpensSettings() {
        val (host, home) = openHome()
        home.fragmentBinding!!.footer.settingsImageButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settingsFragment, host.navController.currentDestination?.id)
    }

    /** A bib, an event, a staff list and a news card open their pages in the app; a custom link opens the browser. */
    @Test
    fun dashboardItemsOpenTheirPages() {
        val (host, home) = openHome()
        tap(laidOut(home), "Cedar and Stone")
        val (flow, values) = webPage(host)
        assertEquals(NavigationFlow.BIBS, flow)
        assertEquals("S118C100012", values!!["bibId"])
        back(host)
        tap(laidOut(home), "Toddler Storytime")
        assertEquals(NavigationFlow.EVENTS, webPage(host).first)
        back(host)
        tap(laidOut(home), "Staff picks: cozy reads")
        assertEquals(NavigationFlow.STAFF_LIST, webPage(host).first)
        back(host)
        tap(laidOut(home), "New hours at City Centre")
        assertEquals(NavigationFlow.WEB_CONTENT, webPage(host).first)
        back(host)
        tap(laidOut(home), "Library website")
        val opened = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
    }

    /** The events section's "View all" opens all the library's events. */
    @Test
    fun eventsViewAllOpensAllEvents() {
        val (host, home) = openHome()
        val list = laidOut(home)
        val events = (0 until list.childCount).map { list.getChildAt(it) }.first { "Toddler Storytime" in texts(it) }
        events.findViewById<View>(R.id.titleMoreButtonLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NavigationFlow.EVENTS_MORE, webPage(host).first)
    }

    /** Pulling the list down reloads the dashboard: a title shelved elsewhere meanwhile shows up. */
    @Test
    fun pullToRefreshReloadsTheDashboard() {
        val (_, home) = openHome()
        assertFalse(texts(laidOut(home)).contains("Harbour Sessions"))
        val app = SignedInApp(ApplicationProvider.getApplicationContext(), "29065000123456")
        runBlocking { app.bibs.addToShelf("S118C100016", "for_later") }
        // The pull gesture's spinner animation needs real drawing to end, so its listener is called as the gesture's end does.
        val pulled = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pulled.get(home.fragmentBinding!!.refreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (texts(laidOut(home)).contains("Harbour Sessions")) return
            Thread.sleep(10)
        }
        throw AssertionError("the refreshed dashboard did not show the new shelf item: ${texts(laidOut(home))}")
    }

    /** Customizing home from settings: a section hidden and one moved up are saved and the dashboard follows. */
    @Test
    fun customizedSectionsAreSavedAndShownOnTheDashboard() {
        val (host, home) = openHome()
        assertTrue(texts(laidOut(home)).contains("Staff picks: cozy reads"))
        home.fragmentBinding!!.footer.settingsImageButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(host.childFragmentManager.fragments.last().requireView(), "Customize home screen")
        val customize = host.childFragmentManager.fragments.filterIsInstance<CustomizeHomeScreenFragment>().single()
        val rows = customize.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        fun row(key: HomeKey): View {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            rows.layout(0, 0, 1080, 20000)
            return (0 until rows.childCount).map { rows.getChildAt(it) }
                .first { it.findViewById<CheckBox>(R.id.checkBox)!!.text == customize.viewModel.getString(key.key) }
        }
        row(HomeKey.STAFF_LISTS).findViewById<CheckBox>(R.id.checkBox)!!.performClick()
        row(HomeKey.EVENTS).findViewById<View>(R.id.moveDownButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(customize.requireView(), "Save changes")

        val saved = SignedInApp(ApplicationProvider.getApplicationContext(), null).preferences.homeCustomizationSettings!!
        assertFalse(saved.single { it.header == HomeKey.STAFF_LISTS }.isVisible)
        assertEquals(listOf(HomeKey.NEW_AT_LIBRARY, HomeKey.EVENTS, HomeKey.ON_ORDER_ACTION_TITLE), saved.sortedBy { it.position }.take(3).map { it.header })
        SignedInApp.awaitMain("the customized dashboard") {
            home.homeViewModel.sectionsLiveData.value?.takeIf { sections -> sections.none { it.type == DashboardSectionType.STAFF_LIST } }
        }
        assertFalse(texts(laidOut(home)).contains("Staff picks: cozy reads"))
    }

    /** A message read from home's messages lowers home's unread count when the list hands its read state back. */
    @Test
    fun readingAMessageLowersTheUnreadCount() {
        val (host, home) = openHome()
        assertEquals(2, home.homeViewModel.systemMessageCount.value)
        home.fragmentBinding!!.footer.libraryMessageImageButton.performClick()
        val first = "The City Centre branch closes early at 5 pm the day after tomorrow."
        val list = SignedInApp.awaitMain("the messages") { host.childFragmentManager.fragments.last().view?.takeIf { first in texts(it) } }
        tap(list, first)
        back(host)
        back(host)
        assertEquals(R.id.bottom_navigation_home, host.navController.currentDestination?.id)
        assertEquals(1, home.homeViewModel.systemMessageCount.value)
    }

    /** The rating shelf's "Rate this" opens the rate sheet; a chosen rating is posted and the shelf reloads without the title. */
    @Test
    fun ratingAShelfItemPostsItAndReloadsTheShelf() {
        val (host, home) = openHome()
        assertTrue(texts(laidOut(home)).contains("Starlight Detectives"))
        tap(laidOut(home), "Rate this")
        val sheet = host.childFragmentManager.fragments.filterIsInstance<app.ratings.ui.RateSheetFragment>().single()
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        options.layout(0, 0, 1080, 20000)
        assertEquals(11, options.childCount)
        options.getChildAt(7).performClick()
        SignedInApp.awaitMain("the reloaded rating shelf") { sheet.isAdded.not().takeIf { it && !texts(laidOut(home)).contains("Starlight Detectives") } }
        val app = SignedInApp(ApplicationProvider.getApplicationContext(), "29065000123456")
        val shelf = runBlocking { app.bibs.getShelvesInfo() } as com.selsanex.core.datamodels.Outcome.Success
        assertEquals(80, shelf.value.entities!!.shelves!!.getValue(app.preferences.currentUserId.toString()).values.single { it.metadataId == "S118C100009" }.rating)
    }
}
