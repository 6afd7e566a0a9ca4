package com.selsanex.ui.fragments.mainfragments.home

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.ViewState
import app.strings.HomeKey
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.helpers.Arguments
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.await
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.idle
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.shownView
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.shownTexts
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.texts
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab as the app opens it after login: the dashboard's sections on screen. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule val running = ServerRule()

    /** A saved login takes the splash to the tabs; returns the home tab once every section has loaded (they load apart). */
    private fun openHome(): Pair<NavHostFragment, HomeFragment> {
        val host = MainTabs().host
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        await { home.fragmentBinding != null && shown(home).containsAll(listOf("Cedar and Stone", "Toddler Storytime",
            "Staff picks: cozy reads", "New hours at City Centre", "Starlight Detectives", "Library website")) }
        return host to home
    }

    /** The section list laid out tall enough to hold every row, so the rows' views exist. */
    private fun laidOut(home: HomeFragment): ViewGroup = home.fragmentBinding!!.itemList.also { shownTexts(it) }

    /** The texts of home's sections. */
    private fun shown(home: HomeFragment) = shownTexts(home.fragmentBinding!!.itemList)

    /** Clicks the nearest clickable view around the text [text] in [root], as a tap on it does. */
    private fun tap(root: View, text: String) {
        var view: View? = shownView(root, text) ?: throw AssertionError("$text not shown")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    private fun back(host: NavHostFragment) {
        host.navController.popBackStack()
        idle()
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
        val home = openHome().second
        val shown = shown(home)
        assertTrue(shown.toString(), home.fragmentBinding!!.itemList.adapter!!.itemCount >= 4)
        assertTrue(shown.toString(), shown.containsAll(listOf("Cedar and Stone", "Toddler Storytime", "Staff picks: cozy reads", "Library website")))
        // A shelf item's authors, one after the other
        assertTrue(shown.toString(), "Bennett, Luca, Raman, Priya" in shown)
        // A staff list's type by the library's name for it
        assertTrue(shown.toString(), "Staff picks" in shown && "STAFF_PICKS" !in shown)
    }

    /** The footer's card, messages and settings buttons open the library card, the library messages and the settings. */
    @Test
    fun footerButtonsOpenTheirScreens() {
        val (host, home) = openHome()
        val footer = home.fragmentBinding!!.footer
        mapOf(footer.libraryCardImageButton to R.id.libraryCardFragment, footer.libraryMessageImageButton to R.id.homeLibraryMessageList,
            footer.settingsImageButton to R.id.settingsFragment).forEach { (button, screen) ->
            button.performClick()
            idle()
            assertEquals(screen, host.navController.currentDestination?.id)
            back(host)
        }
    }

    /** Back from settings, the header greets the patron by the card's name. */
    @Test
    fun backFromSettingsTheHeaderGreetsThePatronByName() {
        val (host, home) = openHome()
        home.fragmentBinding!!.footer.settingsImageButton.performClick()
        idle()
        back(host)
        await { home.fragmentBinding?.header?.title?.text?.toString() == "Hi, Alex Morgan" }
    }

    /** The account badges show the account's counts, and each opens its borrowing list. */
    @Test
    fun badgesShowTheAccountAndOpenTheirBorrowingLists() {
        val (host, home) = openHome()
        val badges = mapOf(R.id.overdueLayout to NavigationFlow.BORROWING_OVERDUE, R.id.dueSoonLayout to NavigationFlow.BORROWING_DUE_SOON,
            R.id.readyLayout to NavigationFlow.BORROWING_READY, R.id.feeOwedLayout to NavigationFlow.BORROWING_FEE_OWED)
        val labels = listOf("1 Overdue", "1 Due soon", "1 Ready for pickup", "$2.50 Fees owed")
        await { badges.keys.map { home.requireView().findViewById<View>(it)!! }.all { it.isShown && texts(it).any { text -> text in labels } } }
        badges.forEach { (badge, flow) ->
            home.requireView().findViewById<View>(badge)!!.performClick()
            idle()
            assertEquals(flow, webPage(host).first)
            back(host)
        }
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

    /** On order's "View titles on order" opens the search screen on the titles on order, under its title. */
    @Test
    fun viewTitlesOnOrderOpensTheSearch() {
        val (host, home) = openHome()
        tap(laidOut(home), "View titles on order")
        assertEquals(R.id.searchFragment, host.navController.currentDestination?.id)
        // Its results are shown under the section's title, not the raw query
        val search = host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        await { search.searchAdapter.bibDataList.isNotEmpty() }
        idle()
        assertEquals("On order", search.binding!!.contentLayout.queryText.text.toString())
    }

    /** With a card of no preferred locations, the events section lists the library's virtual events. */
    @Test
    fun withNoPreferredLocationsTheEventsAreTheVirtualOnes() {
        val host = MainTabs(MainTabs.start("29065000654321", "4321")).host
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        await { home.fragmentBinding != null && "Author Talk: Growing Food in Small Spaces" in shown(home) }
    }

    /** An event card is as high as its texts: its title is drawn whole in it, at its text's height. */
    @Test
    fun eventCardsDrawTheirTitles() {
        val title = shownView(laidOut(openHome().second), "Toddler Storytime") as TextView
        var card: View = title
        while (card.id != R.id.eventMainLayout) card = card.parent as View
        val drawn = Rect(0, 0, title.width, title.height).also { (card as ViewGroup).offsetDescendantRectToMyCoords(title, it) }
        assertEquals(title.layout.height, title.height)
        assertTrue("$drawn in ${card.height}", title.bottom <= (title.parent as View).height && drawn.bottom <= card.height)
    }

    /** At a large font scale a staff list's and a news card's titles keep their height when their rows are bound again. */
    @Test
    fun largeFontTitlesKeepTheirHeightWhenBoundAgain() {
        org.robolectric.RuntimeEnvironment.setFontScale(1.3f)
        val list = laidOut(openHome().second)
        for (text in listOf("Staff picks: cozy reads", "New hours at City Centre")) {
            val title = shownView(list, text) as TextView
            val row = title.parent.parent as View
            val shelf = row.parent as RecyclerView
            val height = title.minHeight
            @Suppress("UNCHECKED_CAST")
            (shelf.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(shelf.getChildViewHolder(row), shelf.getChildAdapterPosition(row))
            assertEquals(text, height, title.minHeight)
        }
    }

    /** The events section's "View all" opens all the library's events. */
    @Test
    fun eventsViewAllOpensAllEvents() {
        val (host, home) = openHome()
        val list = laidOut(home)
        val events = (0 until list.childCount).map { list.getChildAt(it) }.first { "Toddler Storytime" in texts(it) }
        events.findViewById<View>(R.id.titleMoreButtonLayout)!!.performClick()
        idle()
        assertEquals(NavigationFlow.EVENTS_MORE, webPage(host).first)
    }

    /** Pulling the list down reloads the dashboard: a title shelved elsewhere meanwhile shows up. */
    @Test
    fun pullToRefreshReloadsTheDashboard() {
        val (_, home) = openHome()
        assertFalse(shown(home).contains("Harbour Sessions"))
        val app = SignedInApp(ApplicationProvider.getApplicationContext(), "29065000123456")
        runBlocking { app.bibs.addToShelf("S118C100016", "for_later") }
        // The pull gesture's spinner animation needs real drawing to end, so its listener is called as the gesture's end does.
        val pulled = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pulled.get(home.fragmentBinding!!.refreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        await { shown(home).contains("Harbour Sessions") }
    }

    /** Settings from home's footer, then its "Customize home screen" row: the screen and its list of sections. */
    private fun openCustomize(host: NavHostFragment, home: HomeFragment): Pair<CustomizeHomeScreenFragment, RecyclerView> {
        home.fragmentBinding!!.footer.settingsImageButton.performClick()
        idle()
        tap(host.childFragmentManager.fragments.last().requireView(), "Customize home screen")
        val customize = host.childFragmentManager.fragments.filterIsInstance<CustomizeHomeScreenFragment>().single()
        return customize to customize.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
    }

    /** The enabled arrow of a customize [row] drawn as [drawn]. */
    private fun arrow(row: View, drawn: Int) = listOf(R.id.moveUpButton, R.id.moveDownButton).map { row.findViewById<ImageButton>(it)!! }
        .single { shadowOf(it.drawable).createdFromResId == drawn }.also { assertTrue(it.isEnabled) }

    /** Customizing home from settings: sections hidden ("Rate what you read" too), an unticked box then described as showing its section and its arrow still as moving it, the first moved down and one moved up, each by the arrow pointing that way, are saved and the dashboard follows. */
    @Test
    fun customizedSectionsAreSavedAndShownOnTheDashboard() {
        val (host, home) = openHome()
        assertTrue(shown(home).contains("Staff picks: cozy reads"))
        val (customize, rows) = openCustomize(host, home)
        fun row(key: HomeKey): View {
            shownTexts(rows)
            return (0 until rows.childCount).map { rows.getChildAt(it) }
                .first { it.findViewById<CheckBox>(R.id.checkBox)!!.text == customize.viewModel.getString(key.key) }
        }
        fun arrow(key: HomeKey, drawn: Int) = arrow(row(key), drawn)
        row(HomeKey.STAFF_LISTS).findViewById<CheckBox>(R.id.checkBox)!!.performClick()
        // The unticked box offers to show the section; the up arrow still says it moves it.
        assertEquals("Show section: Staff lists", row(HomeKey.STAFF_LISTS).findViewById<CheckBox>(R.id.checkBox)!!.contentDescription)
        assertEquals("Move Staff lists up", arrow(HomeKey.STAFF_LISTS, R.drawable.ic_chevron_up).contentDescription)
        row(HomeKey.RATING_SHELF).findViewById<CheckBox>(R.id.checkBox)!!.performClick()
        arrow(HomeKey.NEW_AT_LIBRARY, R.drawable.ic_chevron_down).performClick()
        idle()
        arrow(HomeKey.EVENTS, R.drawable.ic_chevron_up).performClick()
        idle()
        tap(customize.requireView(), "Save changes")

        val saved = SignedInApp(ApplicationProvider.getApplicationContext(), null).preferences.homeCustomizationSettings!!
        assertFalse(saved.single { it.header == HomeKey.STAFF_LISTS }.isVisible)
        assertEquals(listOf(HomeKey.ON_ORDER_ACTION_TITLE, HomeKey.EVENTS, HomeKey.NEW_AT_LIBRARY), saved.sortedBy { it.position }.take(3).map { it.header })
        SignedInApp.awaitMain("the customized dashboard") {
            home.homeViewModel.sectionsLiveData.value?.takeIf { sections -> sections.none { it.type == DashboardSectionType.STAFF_LIST || it.type == DashboardSectionType.RATING_SHELF } }
        }
        assertFalse(shown(home).contains("Staff picks: cozy reads") || shown(home).contains("Rate this"))
    }

    /** Customize home screen's list ends on the screen: scrolled to its end, the last section's up arrow moves it above the one before. */
    @Test
    fun customizeReachesAndMovesTheLastSection() {
        val (host, home) = openHome()
        val (customize, rows) = openCustomize(host, home)
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        idle()
        val last = rows.getChildAt(rows.childCount - 1)
        assertEquals("Links", last.findViewById<CheckBox>(R.id.checkBox)!!.text)
        assertTrue("${rows.bottom}, ${last.bottom}", rows.bottom <= customize.requireView().height && last.bottom <= rows.height)
        arrow(last, R.drawable.ic_chevron_up).performClick()
        idle()
        tap(customize.requireView(), "Save changes")
        val saved = SignedInApp(ApplicationProvider.getApplicationContext(), null).preferences.homeCustomizationSettings!!
        assertEquals(listOf(HomeKey.LINKS, HomeKey.RATING_SHELF), saved.sortedBy { it.position }.takeLast(2).map { it.header })
    }

    /** Home shows the unread messages' count; a message read from home's messages lowers it when the list hands its read state back. */
    @Test
    fun readingAMessageLowersTheUnreadCount() {
        val (host, home) = openHome()
        val count = home.fragmentBinding!!.footer.messageCountTextView
        await { count.isShown && count.text.toString() == "2" }
        home.fragmentBinding!!.footer.libraryMessageImageButton.performClick()
        val first = "The City Centre branch closes early at 5 pm the day after tomorrow."
        val list = SignedInApp.awaitMain("the messages") { host.childFragmentManager.fragments.last().view?.takeIf { first in texts(it) } }
        tap(list, first)
        back(host)
        back(host)
        assertEquals(R.id.bottom_navigation_home, host.navController.currentDestination?.id)
        await { count.text.toString() == "1" }
    }

    /** The rating shelf's "Rate this" opens the rate sheet, whose rows fill as many stars as they say; a chosen rating is posted and the shelf reloads without the title, the links once. */
    @Test
    fun ratingAShelfItemPostsItAndReloadsTheShelf() {
        val (host, home) = openHome()
        assertTrue(shown(home).contains("Starlight Detectives"))
        tap(laidOut(home), "Rate this")
        val sheet = host.childFragmentManager.fragments.filterIsInstance<app.ratings.ui.RateSheetFragment>().single()
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        shownTexts(options)
        assertEquals(11, options.childCount)
        // The "0.5 stars" row fills half a star: its bar is as wide as its stars (as it measures with no bound).
        val half = options.getChildAt(0).findViewById<RatingBar>(R.id.ratingBar)!!
        val width = half.width
        half.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        assertEquals(0.5f, half.rating * width / half.measuredWidth, 0.01f)
        options.getChildAt(7).performClick()
        SignedInApp.awaitMain("the reloaded rating shelf") { sheet.isAdded.not().takeIf { it && !shown(home).contains("Starlight Detectives") } }
        val sections = SignedInApp.awaitMain("the reloaded sections") {
            (home.homeViewModel.sectionsState.value as? ViewState.Success)?.result?.takeIf { s -> s.none { it.type == DashboardSectionType.RATING_SHELF } }
        }
        assertEquals(1, sections.count { it.type == DashboardSectionType.CUSTOM_LINKS })
        val app = SignedInApp(ApplicationProvider.getApplicationContext(), "29065000123456")
        val shelf = runBlocking { app.bibs.getShelvesInfo() } as com.selsanex.core.datamodels.Outcome.Success
        assertEquals(80, shelf.value.entities!!.shelves!!.getValue(app.preferences.currentUserId.toString()).values.single { it.metadataId == "S118C100009" }.rating)
    }

    /** With the rate sheet dragged up, its list ends on the screen: scrolled to its end, "No rating" is tapped, posted and the sheet closes. */
    @Test
    fun rateSheetReachesNoRating() {
        val (host, home) = openHome()
        tap(laidOut(home), "Rate this")
        val sheet = host.childFragmentManager.fragments.filterIsInstance<app.ratings.ui.RateSheetFragment>().single()
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        options.scrollToPosition(options.adapter!!.itemCount - 1)
        idle()
        val noRating = shownView(options, "No rating")!!
        val drawn = Rect(0, 0, noRating.width, noRating.height).also { (sheet.requireView() as ViewGroup).offsetDescendantRectToMyCoords(noRating, it) }
        assertTrue("$drawn", drawn.bottom <= sheet.dialog!!.window!!.decorView.height)
        tap(options, "No rating")
        SignedInApp.awaitMain("the closed sheet") { true.takeIf { !sheet.isAdded } }
    }
}
