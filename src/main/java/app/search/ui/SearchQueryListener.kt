/*
 * Connects the search box to the search view model. onQueryStarted, also reached through onSave,
 * creates a saved search from the given text. onQueryEdited marks input as active and loads
 * suggestions after 250 ms on the SEARCH tab, unless the last navigation came from saved searches
 * or a search is active. onQueryChangedInSearch submits a search on the SEARCH tab and otherwise
 * navigates to the events search flow with the query.
 */
package app.search.ui

import adapters.SearchQueryCallbacks
import app.savedsearch.SaveCallback
import androidx.appcompat.widget.SearchView
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
import androidx.lifecycle.viewModelScope
import app.barcode.NavigationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dashboard.AppSwitcherHelper
import java.util.Timer
import java.util.TimerTask

class SearchQueryListener(private val fragment: SearchFragment) : SearchView.OnQueryTextListener, SearchQueryCallbacks, SaveCallback {
    /** The name chosen in the save sheet or dialog saves the search (onQueryStarted). */
    override fun onSave(query: String) = onQueryStarted(query)

    override fun onQueryStarted(query: String?) {
        fragment.searchViewModel.let { viewModel ->
            viewModel.viewModelScope.launch {
                // A null query is passed on as an empty string.
                viewModel.createSavedSearchCoroutine(query ?: "")
            }
        }
    }

    override fun onQueryEdited(query: String?) {
        // On any tab other than SearchType.SEARCH, only the navigatedFrom reset below runs.
        if (fragment.searchViewModel.selectedTabLive.value == SearchType.SEARCH) {
            if (fragment.searchViewModel.navigatedFrom != NavigatedFrom.SAVED_SEARCHES)
                // The else belongs to this inner if, so an edit made while a search is active only
                // clears isSearchActive. Tracing this method alone after a saved-search tap: edit
                // one is skipped and resets navigatedFrom, edit two clears isSearchActive, and
                // edit three loads suggestions.
                if (!fragment.isSearchActive) fragment.searchViewModel.let { viewModel ->
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.searchInputState.value = SearchEvent.Input(true)
                        if (viewModel.autoSuggestEnabled) {
                            // Debounce: load suggestions only after a short pause
                            val timer = Timer()
                            // Each edit gets its own Timer. Its task runs once on the timer thread
                            // after 250 ms, then returns to Main through the view model scope to
                            // load suggestions for the query captured from that edit.
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                                        SearchSuggestionsLoader(viewModel, query)()
                                    }
                                    // Cancelling both after the single run lets the timer's
                                    // background thread end.
                                    this.cancel()
                                    timer.cancel()
                                }
                            }, 250L)
                        }
                    }
                }
                else fragment.isSearchActive = false
        }
        // Runs for every edit on any tab, so the SAVED_SEARCHES marker suppresses at most one
        // edit.
        fragment.searchViewModel.navigatedFrom = NavigatedFrom.OTHER
    }

    override fun onQueryChangedInSearch(query: String?) {
        // A new submission shows the save button as unsaved, and hides it only when the screen was
        // reached from HOME.
        fragment.updateSaveButton(isSaved = false, showButton = (fragment.navArgs.from != NavigatedFrom.HOME))
        if (fragment.searchViewModel.selectedTabLive.value == SearchType.SEARCH) {
            // The search type, filters and sort are passed as null, so only the text is submitted.
            fragment.submitSearch(query ?: "", null, null, null)
        } else {
            val q = query ?: ""
            // Stores the text in queryInput before navigating, so the view model holds the same
            // value the events flow receives under "query".
            fragment.searchViewModel.queryInput.value = q
            fragment.searchViewModel.searchSource = SearchSource.BIB
            val action = AppSwitcherHelper.create(
                q,
                NavigationFlow.EVENTS_SEARCH,
                Presenter.SEARCH,
                Arguments(hashMapOf("query" to q))
            )
            NavigationHelper.navigate(fragment, action)
        }
    }
}
