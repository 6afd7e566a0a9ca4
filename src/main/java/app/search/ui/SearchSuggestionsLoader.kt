/*
 * Fetches suggestions for one query and publishes them on the search view model. A null query
 * returns without fetching.
 */
package app.search.ui

import app.bib.BibManager
import app.bib.SearchSuggestionsSuspend
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.Suggestion
import com.selsanex.core.datamodels.SuggestionDataModel
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class SearchSuggestionsLoader(
    private val viewModel: SearchViewModel,
    private val query: String?,
) {
    suspend operator fun invoke() {
        val searchText = query ?: return
        val suggestionsResult =
            (viewModel.repository as BibManager).run {
                fetchSearchSuggestions(SearchSuggestionsSuspend(this, searchText))
            }
        // On success, loading becomes true only when results arrived and no suggestions are shown
        // yet. Three results over a null or empty list give true, and three results over an
        // existing list give false. A null result list is published as empty. Error clears the
        // suggestions, and other outcomes change nothing.
        when (suggestionsResult) {
            is Outcome.Success -> {
                viewModel.loading.value =
                    ((suggestionsResult.value as SuggestionDataModel).suggestions.isNullOrEmpty().not())
                        .and(viewModel.suggestionsLive.value == null || emptyList<Suggestion>() == viewModel.suggestionsLive.value)
                viewModel.suggestions.value = (suggestionsResult.value as SuggestionDataModel).suggestions ?: emptyList()
            }

            is Outcome.Error -> {
                viewModel.suggestions.value = emptyList()
            }
            else -> {}
        }
    }
}
