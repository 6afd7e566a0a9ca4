package com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall

import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.bib.BibManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.await
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.idle
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.shownTexts
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import app.bib.createSavedSearchesContinuation
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import savedsearch.ui.SavedSearchActionsSheet

/** The saved searches' "View all" screen, opened from the search tab's panel. */
@RunWith(RobolectricTestRunner::class)
class SavedSearchFragmentTest {
    @get:Rule val running = ServerRule()

    /** The search tab's "View all" opens the list of the patron's saved searches. */
    /** The first row's actions sheet, then its remove button; returns the list. */
    private fun removeTheFirstRow(screen: SavedSearchFragment): RecyclerView {
        val list: RecyclerView = screen.binding.recyclerView
        shownTexts(list)
        list.getChildAt(0)!!.requireViewById<View>(R.id.actionImageButton).performClick()
        idle()
        screen.parentFragmentManager.fragments.filterIsInstance<SavedSearchActionsSheet>().single().binding.button2.performClick()
        idle()
        return list
    }

    private fun openViewAll(tabs: MainTabs, shown: Int = 2, before: (SearchFragment) -> Unit = {}): SavedSearchFragment {
        val search = tabs.select<SearchFragment>(R.id.search_navigation) { it.savedSearchAdapter.itemCount > 1 }
        before(search)
        val panel = search.binding!!.savedSearches.recyclerView
        shownTexts(panel)
        panel.getChildAt(0)!!.requireViewById<View>(R.id.actionButton).performClick()
        var screen: SavedSearchFragment? = null
        await { screen = tabs.host.childFragmentManager.fragments.filterIsInstance<SavedSearchFragment>().singleOrNull(); screen?.adapter?.itemCount == shown }
        return screen!!
    }

    /** The list shows each saved search by name; a tapped one runs its stored search on the search screen. */
    @Test
    fun viewAllListsTheSavedSearchesAndATappedOneRuns() {
        val tabs = MainTabs()
        val screen = openViewAll(tabs)
        assertEquals(listOf("Gardening", "Mysteries"), shownTexts(screen.binding.recyclerView))
        assertEquals("Saved searches", screen.binding.toolbar.title.toString())

        screen.binding.recyclerView.getChildAt(1)!!.performClick()
        var search: SearchFragment? = null
        await { search = tabs.host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().singleOrNull(); search?.searchAdapter?.bibDataList?.isNotEmpty() == true }
        assertEquals("mystery", search!!.searchViewModel.lastRequest!!.query)
    }

    /** A row's actions button shows its picture; tapped, it opens the row's actions, its first button worded Close. */
    @Test
    fun aRowsActionsButtonShowsAndOpensTheActions() {
        val screen = openViewAll(MainTabs())
        shownTexts(screen.binding.recyclerView)
        val button = screen.binding.recyclerView.getChildAt(0)!!.requireViewById<ImageButton>(R.id.actionImageButton)
        assertTrue(button.isShown && button.drawable!!.intrinsicWidth > 0 && button.drawable.intrinsicHeight > 0)
        button.performClick()
        idle()
        val sheet = screen.parentFragmentManager.fragments.filterIsInstance<SavedSearchActionsSheet>().single()
        assertEquals("Close", sheet.binding.button1.text.toString())
    }

    /** A saved search run from the list, paged forward, is still on that page back from a title of it, not searched again. */
    @Test
    fun aRunSavedSearchKeepsItsPageBackFromATitle() {
        val tabs = MainTabs()
        val screen = openViewAll(tabs, shown = 3) { search ->
            runBlocking { createSavedSearchesContinuation(search.searchViewModel.repository, SavedSearchRequest("New this year", "nw:[0 TO 365]", "bl")) }
        }
        val list = screen.binding.recyclerView
        list.getChildAt(shownTexts(list).indexOf("New this year"))!!.performClick()
        var opened: SearchFragment? = null
        await { opened = tabs.host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().singleOrNull(); opened?.binding?.title?.text?.toString() == "1–10 of 13 results" }
        val search = opened!!
        search.binding!!.contentLayout.selectedFilter.moveToNextPageButton.performClick()
        await { search.binding!!.title.text.toString() == "11–13 of 13 results" }
        val sent = search.searchViewModel.lastRequest

        val results = search.binding!!.contentLayout.recyclerView
        shownTexts(results)
        results.getChildAt(0)!!.requireViewById<View>(R.id.mboundView1).performClick()
        idle()
        assertEquals(R.id.web_view_graph, tabs.host.navController.currentDestination!!.parent!!.id)
        tabs.activity.onBackPressedDispatcher.onBackPressed()
        await { search.isResumed && search.binding != null }
        idle()
        assertEquals("11–13 of 13 results", search.binding!!.title.text.toString())
        assertSame(sent, search.searchViewModel.lastRequest)
    }

    /** With more saved searches than a page holds, the next-page button shows the rest. */
    @Test
    fun theNextPageButtonShowsTheFollowingSavedSearches() {
        val screen = openViewAll(MainTabs(), shown = 10) { search ->
            val bib = search.searchViewModel.repository
            runBlocking { (1..10).forEach { createSavedSearchesContinuation(bib, SavedSearchRequest("Topic $it", "topic$it", "smart")) } }
        }
        screen.binding.searchLayout.moveToNextPageButton.performClick()
        await { screen.adapter.itemCount == 2 }
        assertEquals(2, screen.viewModel.savedSearch.value!!.pagination!!.page)
    }

    /** A removal the server refuses (the search was already removed elsewhere) is told in a snackbar. */
    @Test
    fun aRefusedRemovalIsTold() {
        val screen = openViewAll(MainTabs())
        removeTheFirstRow(screen)
        val bib = screen.viewModel.repository as BibManager
        runBlocking { bib.bibGateway.deleteSavedSearch(screen.viewModel.savedSearch.value!!.savedSearch[0].id) }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        await { screen.viewModel.errorMessage.value != null }
        idle()
        val told = screen.requireActivity().window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(screen.viewModel.errorMessage.value, told!!.text.toString())
    }

    /** A row's actions sheet removes its saved search once the patron confirms; the list is loaded again. */
    @Test
    fun aRemovedSavedSearchLeavesTheList() {
        val screen = openViewAll(MainTabs())
        val list = removeTheFirstRow(screen)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        await { screen.adapter.itemCount == 1 }
        assertEquals(listOf("Mysteries"), shownTexts(list))
    }
}
