package savedsearch.ui

import app.bib.BibManager
import app.bib.DeleteSavedSearchesSuspend
import app.strings.ApiError
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel

suspend fun deleteSavedSearchContinuation(viewModel: SavedSearchViewModel, searchId: Long) {
    val repository = viewModel.searchRepository as BibManager
    repository.executeRequest(
        DeleteSavedSearchesSuspend(repository, searchId, null),
        repository.userSessionManager
    ).also {
        // Only a Success with a body reloads page 1. An empty-body success just reports success,
        // and an error also posts a UI message.
        when (it) {
            is Outcome.SuccessWithNoResponseBody -> viewModel.deleteSucceeded.j(true)
            is Outcome.Success -> {
                viewModel.loadPage(1)
                viewModel.deleteSucceeded.j(true)
            }
            is Outcome.Error -> {
                viewModel.deleteSucceeded.j(false)
                // The error value must be an ApiError, or the cast throws.
                viewModel.errorMessage.j((it.value as ApiError).toUiError(viewModel))
            }
            else -> Unit
        }
    }
}
