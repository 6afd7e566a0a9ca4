/*
 * Creates a saved search on the server from the view model's last search request and reports the
 * result through two events. The call goes through the bib manager with retry and user session
 * handling. On success, savedSearchNameEvent gets the new id. On a conflict,
 * saveSearchRequestEvent gets the existing search's id together with the request. On any other
 * error, savedSearchNameEvent gets the error as text.
 */
package app.search.ui

import app.bib.BibManager
import app.bib.createSavedSearchesContinuation
import app.core.Event
import app.error.ApiError
import app.network.ApiResponseHelper
import app.strings.ErrorStringKey
import com.selsanex.core.datamodels.CreateSavedSearchResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

suspend fun SearchViewModel.createSavedSearchCoroutine(name: String) {
    // With no previous request, the query is empty and the search type defaults to smart, while
    // filters and sort stay null.
    val savedSearchRequest = SavedSearchRequest(
        name,
        lastRequest?.query ?: "",
        lastRequest?.searchType ?: "smart",
        filterPreferences = lastRequest?.filterPreferences,
        sort = lastRequest?.sort
    )
    val bibManager = repository as BibManager
    // A 409 response is reported as a conflict with an existing saved search
    val createSavedSearch = bibManager.safeAPICallWithRetry(
        { createSavedSearchesContinuation(bibManager, savedSearchRequest) },
        BibManager.SearchErrorMapper(mapOf(409 to ErrorStringKey.CONFLICT_ERROR.key)),
        bibManager.userSessionManager
    )
    when (createSavedSearch) {
        is Outcome.Success -> {
            // The first slot carries the new id; the second slot, used for error text, stays null.
            savedSearchNameEvent.value = Event(Pair((createSavedSearch.value as CreateSavedSearchResponse).savedSearch.id, null))
        }

        is Outcome.Error -> {
            when (val error = (createSavedSearch.value as ApiError)) {
                is ApiError.ConflictError -> {
                    // A conflict that carries no id sends 0 in place of the existing search's id.
                    saveSearchRequestEvent.value = Event(
                        Pair(error.metaDataId ?: 0L, savedSearchRequest)
                    )
                }
                else -> {
                    // The id slot stays null, which tells the receiver this is an error and the
                    // second slot holds its text.
                    savedSearchNameEvent.value = Event(
                        Pair(null, (createSavedSearch.value as ApiError).toString())
                    )
                }
            }
        }

        else -> {}
    }
}
