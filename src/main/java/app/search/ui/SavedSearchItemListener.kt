/*
 * Handles taps in the saved searches list. A header tap tags the search source as SAVED_SEARCHES
 * and navigates to the saved searches screen. A search item tap stores its id, shows the save
 * button as saved, and marks the search active and navigated from saved searches. It then hides
 * the keyboard, writes the saved search's name into the search field and submits the query, type,
 * filters and sort rebuilt from it.
 */
package app.search.ui

import androidx.navigation.ActionOnlyNavDirections
import app.barcode.NavigationHelper
import app.savedsearch.SavedSearchesAdapter
import android.widget.EditText
import com.selsanex.surreypl.R
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import app.ui.helpers.hideKeyboard

/**
 * Listener for Saved Search List items.
 */
class SavedSearchItemListener(private val fragment: SearchFragment) : SavedSearchesAdapter.OnItemClickListener {

    override fun onItemClick(item: SavedSearchesAdapter.Item) {
        when (item) {
            is SavedSearchesAdapter.Item.Header -> {
                fragment.searchViewModel.searchSource = SearchSource.SAVED_SEARCHES
                val action = ActionOnlyNavDirections(R.id.to_saved_searches)
                NavigationHelper.navigate(fragment, action)
            }
            is SavedSearchesAdapter.Item.SearchItem -> {
                val search: SavedSearch = item.savedSearch

                // SearchQueryListener.onQueryEdited skips suggestion loading while navigatedFrom
                // is SAVED_SEARCHES or isSearchActive is true. Both are set here before the name
                // is written into the search field.
                fragment.savedSearchId = item.savedSearch.id
                fragment.searchViewModel.navigatedFrom = NavigatedFrom.SAVED_SEARCHES
                fragment.updateSaveButton(
                    isSaved = true,
                    showButton = true
                )

                fragment.isSearchActive = true
                fragment.searchViewModel.navigatedFrom = NavigatedFrom.SAVED_SEARCHES

                // requireActivity throws if the fragment is detached. With a null binding or root
                // view, the keyboard stays, the field is unchanged and nothing is submitted.
                fragment.requireActivity().let { activity ->
                    fragment.binding?.root?.let { rootView ->
                        activity.hideKeyboard(rootView)
                        // Finds the SearchView's inner EditText by the AppCompat search_src_text
                        // id and shows the saved search's name in it, not its query.
                        fragment.binding?.inputSearchLayout?.searchView
                            ?.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
                            ?.setText(search.name)

                        // The request rebuilt from the saved search supplies all four submission
                        // parts.
                        val searchRequest: SearchRequest = SearchRequest.from(search)
                        fragment.submitSearch(
                            searchRequest.query,
                            searchRequest.searchType,
                            searchRequest.filterPreferences,
                            searchRequest.sort
                        )
                    }
                }
            }
        }
    }
}
