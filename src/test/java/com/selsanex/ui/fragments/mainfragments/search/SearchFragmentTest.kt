package com.selsanex.ui.fragments.mainfragments.search

import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import com.selsanex.ui.fragments.mainfragments.MainTabs
import android.content.Context
import android.os.Looper
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.widget.RatingBar
import androidx.core.graphics.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.button.MaterialButton
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.ui.fragments.shared.webview.WebViewFragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.core.os.bundleOf
import app.savedsearch.SaveSearchBottomSheet
import app.search.ui.SavedSearchesLoader
import app.search.ui.SearchType
import app.search.ui.SearchTypeSheet
import kotlinx.coroutines.runBlocking
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.Credential
import storage.CredentialStoreImpl
import ui.bibactions.BibActionBottomSheet

/** The search tab as the app opens it after login: catalogue search from the search field. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    @get:Rule val running = ServerRule()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idleFor(millis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    private fun idleUntil(what: String, done: () -> Boolean) = SignedInApp.awaitMain(what) { done().takeIf { it } }

    /** A saved login takes the splash to the tabs; the bottom bar's search item opens the search tab. */
    private fun openSearch(): Pair<NavHostFragment, SearchFragment> {
        val intent = MainTabs.savedLoginIntent("29065000123456", "1234")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.search_navigation
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host to host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
    }

    /** A query typed and submitted in the shown field lists the matching titles with the count of results. */
    @Test
    fun aSubmittedQueryListsItsTitlesWithTheCount() {
        val search = openSearch().second
        val field = search.binding!!.inputSearchLayout.searchView
        assertTrue("the search field is not shown", field.isShown && field.height > 0)
        field.setQuery("castell", true)
        idleUntil("no results") { search.searchAdapter.bibDataList.isNotEmpty() }

        assertEquals(listOf("The Salt Road", "The Long Tide"), search.searchAdapter.bibDataList.map { it.title })
        assertEquals("1–2 of 2 results", search.binding!!.title.text.toString())
        // The count on the search bar is light on its dark bar
        assertTrue(Color.luminance(search.binding!!.inputSearchLayout.resultText.currentTextColor) > 0.5f)
        // Each result shows its title and author
        val shown = texts(layOut(search.requireView().requireViewById<RecyclerView>(R.id.searchRecyclerView)))
        assertTrue(shown.toString(), shown.containsAll(listOf("The Salt Road", "Castell, Mira")))
    }

    /** The typed query and the search-type switch read against the dark bar (contrast 4.5 or more). */
    @Test
    fun theTypedTextAndTheTypeSwitchReadAgainstTheBar() {
        val search = openSearch().second
        val input = search.binding!!.inputSearchLayout
        input.searchView.setQuery("castell", false)
        val bar = search.binding!!.appBar.background.let { (it as? ColorDrawable)?.color ?: (it as MaterialShapeDrawable).fillColor!!.defaultColor }
        for (text in listOf(input.searchView.requireViewById<TextView>(androidx.appcompat.R.id.search_src_text), input.switchButton))
            assertTrue(text.text.toString(), text.isShown && ColorUtils.calculateContrast(text.currentTextColor, bar) >= 4.5)
    }

    /** A result rated 4.0 fills four of its five stars: its bar is as wide as its stars (as it measures with no bound). */
    @Test
    fun aResultsRatingFillsAsManyStars() {
        val search = openSearch().second
        search.binding!!.inputSearchLayout.searchView.setQuery("river lanterns", true)
        idleUntil("no results") { search.searchAdapter.bibDataList.isNotEmpty() }
        val bar = layOut(search.binding!!.contentLayout.recyclerView).getChildAt(0)!!.requireViewById<RatingBar>(R.id.ratingBar)
        val width = bar.width
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        assertEquals(5, bar.numStars)
        assertEquals(4f, bar.rating * width / bar.measuredWidth, 0.01f)
    }

    /** A query without matches shows the no-results text in place of a list. */
    @Test
    fun aQueryWithoutMatchesSaysSo() {
        val search = openSearch().second
        search.binding!!.inputSearchLayout.searchView.setQuery("zebra quilt", true)
        idleUntil("the search did not finish") { search.searchViewModel.resultsState.value is app.core.ViewState.ActionButton }

        assertTrue(search.searchAdapter.bibDataList.isEmpty())
        assertTrue(texts(search.requireView()).toString(), "No results for \"zebra quilt\"" in texts(search.requireView()))
    }

    /** The names of the saved searches as the search screen loads them. */
    private fun savedNames(search: SearchFragment): List<String?> {
        runBlocking { SavedSearchesLoader(search.searchViewModel)() }
        return search.searchViewModel.savedSearches.value!!.map { it.name }
    }

    /** Lays a list out on a phone-sized screen so that its rows exist. */
    private fun layOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20000)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /** A preset search (as home's "view all" opens it) pages forward with the next-page button. */
    @Test
    fun theNextPageButtonShowsTheFollowingResults() {
        val (host, first) = openSearch()
        host.navController.navigate(R.id.search_navigation, bundleOf("request" to SearchRequest("smart", "")))
        shadowOf(Looper.getMainLooper()).idle()
        val search = host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single { it !== first }
        idleUntil("no first page") { search.binding!!.title.text.toString() == "1–10 of 15 results" }

        search.binding!!.contentLayout.selectedFilter.moveToNextPageButton.performClick()
        idleUntil("no second page") { search.searchAdapter.bibDataList.size == 5 }
        assertEquals("11–15 of 15 results", search.binding!!.title.text.toString())
    }

    /** Searches [query] and opens the availability sheet of the first result's first format. */
    private fun openFormatSheet(query: String): Pair<SearchFragment, BibActionBottomSheet> {
        val (host, search) = openSearch()
        search.binding!!.inputSearchLayout.searchView.setQuery(query, true)
        idleUntil("no results") { search.searchAdapter.bibDataList.isNotEmpty() }

        val card = layOut(search.binding!!.contentLayout.recyclerView).getChildAt(0)!!
        val formats = layOut(card.findViewById<RecyclerView>(R.id.resultsList)!!)
        formats.getChildAt(0)!!.findViewById<View>(R.id.actionButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return search to host.childFragmentManager.fragments.filterIsInstance<BibActionBottomSheet>().single()
    }

    /** A result's format row opens the availability sheet for that format, marked saved for later when on that shelf. */
    @Test
    fun aFormatOfAResultOpensTheAvailabilitySheet() {
        val (search, sheet) = openFormatSheet("river lanterns")
        assertEquals(search.searchAdapter.bibDataList[0].bibAvailabilityFormats!![0], sheet.requireArguments().getParcelable<android.os.Parcelable>("availabilityData"))
        // The patron's for-later shelf holds this book
        idleUntil("not marked for later") { sheet.requireView().requireViewById<MaterialButton>(R.id.markForLaterButton).isChecked }
    }

    /** A title only on Completed shows Save for later unsaved; a tap adds it to For later and marks it saved. */
    @Test
    fun aCompletedTitleIsNotMarkedSavedForLaterUntilSaved() {
        val sheet = openFormatSheet("starlight detectives").second.requireView()
        val forLater = sheet.requireViewById<MaterialButton>(R.id.markForLaterButton)
        idleUntil("not shown on Completed") { sheet.requireViewById<View>(R.id.markCompletedButton).contentDescription == "Remove from completed" }
        assertEquals(false, forLater.isChecked)

        forLater.performClick()
        idleUntil("not added to For later") { forLater.contentDescription == "Remove from for later" }
        assertEquals(true, forLater.isChecked)
    }

    /** The heart saves the results' search under the name given in its sheet; pressed again, it removes it. */
    @Test
    fun theHeartSavesTheSearchUnderAGivenNameThenRemovesIt() {
        val search = openSearch().second
        search.binding!!.inputSearchLayout.searchView.setQuery("salt", true)
        idleUntil("no results") { search.searchAdapter.bibDataList.isNotEmpty() }

        search.binding!!.contentLayout.saveSearchButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = search.childFragmentManager.fragments.filterIsInstance<SaveSearchBottomSheet>().single().requireView()
        assertEquals("salt", sheet.requireViewById<EditText>(R.id.saveSearchEditText).text.toString())
        assertEquals("Save search", sheet.requireViewById<TextView>(R.id.saveSearchButton).text.toString())
        sheet.requireViewById<EditText>(R.id.saveSearchEditText).setText("Salt books")
        sheet.requireViewById<View>(R.id.saveSearchButton).performClick()
        idleUntil("not saved") { search.savedSearchId != null }
        assertTrue("Salt books" in savedNames(search))

        Thread.sleep(2000) // the button takes one press in two seconds
        search.binding!!.contentLayout.saveSearchButton.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idleUntil("not removed") { search.savedSearchId == null }
        assertTrue("Salt books" !in savedNames(search))
    }

    /** Typed text lists suggestions; a picked suggestion is searched. */
    @Test
    fun typedTextSuggestsTitlesAndAPickedOneIsSearched() {
        val search = openSearch().second
        idleUntil("no saved searches") { search.savedSearchAdapter.itemCount > 1 }
        // A load of the tab that lands after the suggestions hides them; the patron then types again.
        for (attempt in 1..3) {
            search.binding!!.inputSearchLayout.searchView.setQuery("salt" + " ".repeat(attempt - 1), false)
            if (idleFor(10_000) { search.searchSuggestionsAdapter.suggestions.isNotEmpty() }) break
        }
        idleUntil("no suggestions") { search.searchSuggestionsAdapter.suggestions.isNotEmpty() }
        assertEquals(View.VISIBLE, search.binding!!.suggestions.root.visibility)

        val row = layOut(search.binding!!.suggestions.recyclerView).getChildAt(0)!!
        assertEquals("The Salt Road", row.requireViewById<TextView>(R.id.title).text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        idleUntil("no results") { search.searchAdapter.bibDataList.isNotEmpty() }
        assertEquals("The Salt Road", search.searchAdapter.bibDataList[0].title)
        idleUntil("suggestions still shown") { search.binding!!.suggestions.root.visibility == View.GONE }
    }

    /** The tab lists the patron's saved searches; a tapped one runs its stored search, marked as saved. */
    @Test
    fun aSavedSearchOfThePanelRunsItsStoredSearch() {
        val search = openSearch().second
        val panel = search.binding!!.savedSearches
        idleUntil("no saved searches") { search.savedSearchAdapter.itemCount > 1 }
        assertEquals(View.VISIBLE, panel.root.visibility)
        layOut(panel.recyclerView)
        assertEquals(listOf("Saved searches", "View all", "Gardening", "Mysteries"), texts(panel.recyclerView))

        panel.recyclerView.getChildAt(2)!!.performClick()
        idleUntil("no results") { search.searchAdapter.bibDataList.isNotEmpty() }
        assertEquals(7001L, search.savedSearchId)
        assertEquals("mystery", search.searchViewModel.lastRequest!!.query)
    }

    /** The switch beside the field picks the events search in its sheet; a query then opens the events search page, whole ("&" too). */
    @Test
    fun theSwitchPicksEventsSearchAndAQueryOpensIt() {
        val (host, search) = openSearch()
        val input = search.binding!!.inputSearchLayout
        assertEquals(View.VISIBLE, input.switchButton.visibility)
        input.switchButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = search.childFragmentManager.fragments.filterIsInstance<SearchTypeSheet>().single()
        // Each type's row is as tall as its name; the close button says what it does
        assertTrue(sheet.requireView().requireViewById<View>(R.id.eventsButton).height > 0)
        assertEquals("Close", sheet.requireView().requireViewById<MaterialButton>(R.id.closeButton).text.toString())
        sheet.requireView().requireViewById<View>(R.id.eventsButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SearchType.EVENTS, search.searchViewModel.selectedTabLive.value)

        input.searchView.setQuery("arts & crafts", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.web_view_graph, host.navController.currentDestination!!.parent!!.id)
        val page = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals("EVENTS_SEARCH" to "arts & crafts", page.get("link").toString() to page.getString("titleKey"))
        val web = SignedInApp.awaitMain("no page") { host.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()?.binding?.webView?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        val url = android.net.Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("/events/search" to "arts & crafts", url.path to url.getQueryParameter("q"))
    }

    /** Back on the tab after a search, the results and the saved searches sit apart, as do a result card's parts. */
    @Test
    fun backOnTheTabTheResultsAndSavedSearchesSitApart() {
        val tabs = MainTabs()
        tabs.select<SearchFragment>(R.id.search_navigation) { it.view != null }.binding!!.inputSearchLayout.searchView.setQuery("salt road", true)
        tabs.select<HomeFragment>(R.id.home_navigation) { it.view != null }
        val search = tabs.select<SearchFragment>(R.id.search_navigation) { it.searchAdapter.bibDataList.isNotEmpty() && it.savedSearchAdapter.itemCount > 1 }
        val panels = search.binding!!.run { listOf(contentLayout.root, savedSearches.root, suggestions.root) }.filter { it.isShown }.map { box(it) }
        assertTrue(panels.toString(), panels.size > 1 && panels.indices.all { i -> (0 until i).none { Rect.intersects(panels[i], panels[it]) } })

        val card = layOut(search.binding!!.contentLayout.recyclerView).getChildAt(0)!!
        assertTrue(box(card.requireViewById(R.id.resultsList)).top >= box(card.requireViewById(R.id.mboundView1)).bottom)
        val format = layOut(card.requireViewById(R.id.resultsList)).getChildAt(0)!!
        assertTrue(box(format.requireViewById(R.id.titleText)).top >= box(format.requireViewById(R.id.subtitleText)).bottom)
    }

    private fun box(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Saving under a name in use asks first; confirmed, the search saved under that name is replaced. */
    @Test
    fun savingUnderANameInUseReplacesThatSearchOnceConfirmed() {
        val search = openSearch().second
        search.binding!!.inputSearchLayout.searchView.setQuery("salt", true)
        idleUntil("no results") { search.searchAdapter.bibDataList.isNotEmpty() }
        search.binding!!.contentLayout.saveSearchButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = search.childFragmentManager.fragments.filterIsInstance<SaveSearchBottomSheet>().single().requireView()
        sheet.requireViewById<EditText>(R.id.saveSearchEditText).setText("gardening")
        sheet.requireViewById<View>(R.id.saveSearchButton).performClick()
        idleUntil("no confirmation") { ShadowDialog.getLatestDialog() is MaterialDialog }

        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idleUntil("not replaced") { search.savedSearchId != null }
        assertEquals(7002L, search.savedSearchId)
        runBlocking { SavedSearchesLoader(search.searchViewModel)() }
        val replaced = search.searchViewModel.savedSearches.value!!.single { it.id == 7002L }
        assertEquals("gardening" to "?query=salt&searchType=smart", replaced.name to replaced.query)
    }

    /** A result's title opens its bib page. */
    @Test
    fun aResultsTitleOpensItsBibPage() {
        val (host, search) = openSearch()
        search.binding!!.inputSearchLayout.searchView.setQuery("river lanterns", true)
        idleUntil("no results") { search.searchAdapter.bibDataList.isNotEmpty() }

        layOut(search.binding!!.contentLayout.recyclerView).getChildAt(0)!!.requireViewById<View>(R.id.mboundView1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.web_view_graph, host.navController.currentDestination!!.parent!!.id)
        val page = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals("BIBS", page.get("link").toString())
        assertTrue(page.get("values").toString(), page.get("values").toString().contains("bibId=" + search.searchAdapter.bibDataList[0].briefInfoId))
    }

    /** The field's clear button empties it and drops the saved mark, so a later save makes a new entry. */
    @Test
    fun clearingTheFieldDropsTheSavedMark() {
        val search = openSearch().second
        val panel = search.binding!!.savedSearches
        idleUntil("no saved searches") { search.savedSearchAdapter.itemCount > 1 }
        layOut(panel.recyclerView).getChildAt(2)!!.performClick()
        idleUntil("no results") { search.searchAdapter.bibDataList.isNotEmpty() }

        val field = search.binding!!.inputSearchLayout.searchView
        field.requireViewById<View>(androidx.appcompat.R.id.search_close_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", field.query.toString())
        assertEquals(null, search.savedSearchId)
    }
}
