/*
 * Loads the user's saved searches through the view model's repository and publishes them on the
 * view model's savedSearches holder. The repository is cast to BibManager, so it must be one or
 * the call throws ClassCastException.
 */
package app.search.ui

import app.bib.BibManager
import app.bib.SavedSearchesSuspend
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SavedSearchDataModel
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class SavedSearchesLoader(
    private val viewModel: SearchViewModel,
) {
    suspend operator fun invoke() {
        val savedSearchesResult =
            (viewModel.repository as BibManager).run {
                fetchSavedSearches(
                    SavedSearchesSuspend(this, 1),
                    userSessionManager,
                )
            }
        // Success publishes the mapped list and Error resets it to an empty list. Any other
        // outcome leaves the current value untouched.
        when (savedSearchesResult) {
            is Outcome.Success -> {
                val savedSearchesDataModel = savedSearchesResult.value as SavedSearchDataModel
                viewModel.savedSearches.value = savedSearchesDataModel.mapToData().savedSearch
            }

            is Outcome.Error -> {
                viewModel.savedSearches.value = emptyList()
            }
            else -> {}
        }
    }
}
