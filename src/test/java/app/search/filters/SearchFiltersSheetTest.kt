/*
 * Drives the search tab of a signed-in MainActivity, runs searches against the rule's server and
 * works the filter sheet as a user would. Views are found by their visible text: find walks a view
 * tree depth first, and rowWith picks the first list row that contains such a text. Loading and
 * rebinding happen later, so each step waits with await for the text or count it expects before
 * the next tap. The sheet's apply button names the result count, which changes as facets are
 * picked; applying closes the sheet and reloads the results.
 */
package app.search.filters

import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.await
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.shownTexts
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search results' filter sheet, opened from the results' filter button. */
@RunWith(RobolectricTestRunner::class)
class SearchFiltersSheetTest {
    @get:Rule val running = ServerRule()

    /**
     * Matches only a TextView whose whole text equals text; a partial match does not count.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        // firstNotNullOfOrNull stops at the first child subtree with a match, so an earlier
        // sibling wins over a later one.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The list's row that shows [text]. */
    private fun rowWith(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { find(it, text) != null }

    /** Starts the app signed in on the search tab: its navigation host. */
    private fun openSearchTab(): NavHostFragment {
        // visible() attaches the window so that views get laid out and widths are real; the intent
        // starts the activity already signed in.
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainTabs.savedLoginIntent("29065000123456", "1234")).setup().visible().get()
        // Selecting the item switches tab, and idling lets the navigation run before the host is
        // looked up.
        activity.binding.bottomNavigation.selectedItemId = R.id.search_navigation
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /** Opens the results' filter sheet and waits for its sections and its button's [count]: the sheet and its list. */
    private fun openFilters(search: SearchFragment, count: String): Pair<View, RecyclerView> {
        search.binding!!.contentLayout.filterButton.performClick()
        var sheet: SearchFiltersSheet? = null
        // Waits until exactly one sheet exists and its view has been made; none or two keep it
        // waiting.
        await { sheet = search.childFragmentManager.fragments.filterIsInstance<SearchFiltersSheet>().singleOrNull(); sheet?.view != null }
        val screen = sheet!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Both the expected count text and at least one shown list text are required, so the
        // sections have loaded before the caller taps.
        await { find(screen, count) != null && shownTexts(list).isNotEmpty() }
        return screen to list
    }

    /** A picked facet narrows the results, counted on the button; applying shows them on the search screen. */
    @Test
    fun aPickedFacetNarrowsTheResults() {
        val host = openSearchTab()
        val search = host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        // Passing true submits the query, so the search starts at once.
        search.binding!!.inputSearchLayout.searchView.setQuery("castell", true)
        // The two results of this query are the baseline that the sheet's button counts from.
        await { search.searchAdapter.bibDataList.size == 2 }

        val (screen, list) = openFilters(search, "View 2 results")
        // A section's expand arrow sits at the row's end, clear of its name
        rowWith(list, "Topic").let { assertTrue(it.requireViewById<View>(R.id.imageView).left > it.width / 2) }
        // Tapping the section row expands it, showing its facet rows with their counts in
        // brackets.
        rowWith(list, "Topic").performClick()
        await { "Family secrets (1)" in shownTexts(list) }
        rowWith(list, "Family secrets (1)").performClick()
        // After the pick the button's count drops from 2 to 1, the count shown on that facet.
        await { find(screen, "View 1 result") != null }

        find(screen, "View 1 result")!!.performClick()
        // Applying dismisses the sheet; only then are the filtered results fetched and shown.
        await { search.childFragmentManager.fragments.none { it is SearchFiltersSheet } }
        await { search.searchAdapter.bibDataList.size == 1 }
        assertEquals("The Salt Road", search.searchAdapter.bibDataList.single().title)
    }

    /** Filtered results count and page as filtered: the preset's 15 narrowed to 14 show 10, then 4 on page 2. */
    @Test
    fun filteredResultsCountAndPageAsFiltered() {
        val host = openSearchTab()
        val first = host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        // Navigating to the search destination again with an empty smart query makes a second
        // SearchFragment; first is kept so the new one can be told apart.
        host.navController.navigate(R.id.search_navigation, bundleOf("request" to SearchRequest("smart", "")))
        var search: SearchFragment? = null
        // The title "1–10 of 15 results" means page one shows ten of fifteen results.
        await { search = host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().singleOrNull { it !== first }; search?.binding?.title?.text.toString() == "1–10 of 15 results" }
        val results = search!!.binding!!.contentLayout
        assertEquals("Filter", results.filterButton.text.toString())

        val (screen, list) = openFilters(search!!, "View 15 results")
        rowWith(list, "Language").performClick()
        await { "English (14)" in shownTexts(list) }
        // English keeps 14 of the 15 results.
        rowWith(list, "English (14)").performClick()
        await { find(screen, "View 14 results") != null }
        find(screen, "View 14 results")!!.performClick()

        // The page size stays at 10, so the first filtered page reads 1–10 of 14.
        await { search!!.binding!!.title.text.toString() == "1–10 of 14 results" }
        // The next page holds the remaining 14 − 10 = 4 results, numbered 11–14.
        results.selectedFilter.moveToNextPageButton.performClick()
        await { search!!.searchAdapter.bibDataList.size == 4 }
        assertEquals("11–14 of 14 results", search!!.binding!!.title.text.toString())
    }
}
