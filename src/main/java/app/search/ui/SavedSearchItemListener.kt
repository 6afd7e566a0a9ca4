package app.search.ui

import adapters.SavedSearchItem
import android.widget.EditText
import com.bc.analytics.R
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import common.CommonExtensions
import ui.hideKeyboard

/**
 * Listener for Saved Search List items.
 */
class SavedSearchItemListener(private val fragment: SearchFragment) : SavedSearchItem.Listener {

    /**
     * Two kinds of entry: the link opens the saved-searches list, and a saved item reruns its
     * stored search in this fragment.
     */
    override fun onSavedSearchAction(item: SavedSearchItem.Entry) {
        when (item) {
            is SavedSearchItem.Entry.SavedSearchesLink -> {
                fragment.searchViewModel.searchMode = SearchSource.SAVED_SEARCHES
                val action = z1.a_2()
                CommonExtensions.navigate(fragment, action)
            }
            is SavedSearchItem.Entry.SavedSearchItemModel -> {
                val search: SavedSearch = item.savedSearch

                // The save button shows as already saved, because these results come from an
                // existing saved search.
                fragment.savedSearchId = item.savedSearch.id
                fragment.searchViewModel.navigatedFrom = NavigatedFrom.SAVED_SEARCHES
                fragment.updateSaveButton(
                    isIconVisible = true,
                    isSavedNew = true
                )

                // Both flags are set before the query text is set below. onQueryEdited skips
                // suggestion loading while navigatedFrom is SAVED_SEARCHES.
                fragment.isSearchActive = true
                fragment.searchViewModel.navigatedFrom = NavigatedFrom.SAVED_SEARCHES

                // If binding is null, nothing after this runs: neither the text update nor the
                // search.
                fragment.requireActivity().let { activity ->
                    fragment.binding?.root?.let { rootView ->
                        hideKeyboard(activity, rootView)
                        fragment.binding?.searchHeader?.searchView
                            ?.findViewById<EditText>(R.id.search_src_text)
                            ?.setText(search.name)

                        // The search reruns with the stored query, type, filters and sort, not
                        // with the name shown in the field.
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
