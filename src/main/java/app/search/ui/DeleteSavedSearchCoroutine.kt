/*
 * Deletes a saved search by id through the bib manager with authentication handling. It then posts
 * true or false on deleteSuccessEvent. A success with or without a response body counts as
 * deleted. An error posts false and also sends the error, resolved to display text, on errorEvent.
 */
package app.search.ui

import app.bib.BibManager
import app.bib.DeleteSavedSearchesSuspend
import app.core.Event
import app.strings.ApiError
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

suspend fun SearchViewModel.deleteSavedSearchCoroutine(savedSearchId: Long) {
    val bibManager = repository as BibManager
    when (val deleteSearch = bibManager.executeWithAuth(
        { DeleteSavedSearchesSuspend(bibManager, savedSearchId)() },
        bibManager.userSessionManager
    )) {
        is Outcome.SuccessWithNoResponseBody -> {
            deleteSuccessEvent.value = Event(true)
        }

        is Outcome.Success -> {
            deleteSuccessEvent.value = Event(true)
        }

        is Outcome.Error -> {
            // On error the value is an ApiError; it is resolved to display text for
            // errorEvent.
            deleteSuccessEvent.value = Event(false)
            errorEvent.value =
                Event(
                    (deleteSearch.value as ApiError).resolve(stringProvider)
                )
        }
    }
}
