/*
 * Deletes one saved search through the repository's authenticated call, then updates the view
 * model's delete status, error message and first page.
 */
package savedsearch.ui

import app.bib.BibManager
import app.bib.DeleteSavedSearchesSuspend
import app.strings.ApiError
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel

suspend fun deleteSavedSearchContinuation(viewModel: SavedSearchViewModel, searchId: Long) {
    // The view model's searchRepository must actually be a BibManager, or this cast throws before
    // any request is made.
    val repository = viewModel.searchRepository as BibManager
    repository.executeWithAuth(
        { DeleteSavedSearchesSuspend(repository, searchId)() },
        repository.userSessionManager
    ).also {
        // A Success, with or without a body, reloads page 1 and reports success,
        // and an error also posts a UI message.
        when (it) {
            is Outcome.SuccessWithNoResponseBody -> {
                viewModel.loadPage(1)
                viewModel.deleteSucceeded.value = true
            }
            is Outcome.Success -> {
                viewModel.loadPage(1)
                viewModel.deleteSucceeded.value = true
            }
            is Outcome.Error -> {
                viewModel.deleteSucceeded.value = false
                // An error's value must be an ApiError; it is resolved into a display string
                // through the view model.
                viewModel.errorMessage.value = (it.value as ApiError).resolve(viewModel)
            }
            else -> Unit
        }
    }
}
