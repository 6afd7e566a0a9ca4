/*
 * Edits a saved search through the repository's retrying API call and reports the outcome through
 * view model events. For the edit call, a 409 status is given the conflict error string key. On
 * success the saved-search name event gets the id with a null message. On a ConflictError the
 * request is published again on the save-search request event. Any other error gets a null id with
 * a localized message.
 */
package app.search.ui

import app.bib.BibManager
import app.bib.EditSavedSearchSuspend
import app.core.Event
import app.error.ApiError
import app.network.ApiResponseHelper
import app.strings.ErrorStringKey
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class EditSavedSearchCoroutine(
    private val viewModel: SearchViewModel,
    private val savedSearchId: Long,
    private val request: SavedSearchRequest
) {
    suspend fun run() {
        // The cast expects a BibManager; any other repository type throws ClassCastException here.
        val repo = viewModel.repository as BibManager
        val outcome = repo.safeAPICallWithRetry(
            { EditSavedSearchSuspend(repo, savedSearchId, request)() },
            BibManager.SearchErrorMapper(mapOf(409 to ErrorStringKey.CONFLICT_ERROR.key)),
            repo.userSessionManager
        )
        // Outcomes other than Success or Error fall through and publish nothing.
        when (outcome) {
            is Outcome.Success -> {
                // A pair of (id, null) signals success; the failure branches below send (null,
                // message) instead.
                viewModel.savedSearchNameEvent.value = Event(Pair(savedSearchId, null))
            }
            is Outcome.Error -> {
                when (val err = outcome.value) {
                    is ApiError.ConflictError -> {
                        // When the conflict carries no metadata id, the event carries 0L as the
                        // id.
                        val id = err.metaDataId ?: 0L
                        viewModel.saveSearchRequestEvent.value = Event(Pair(id, request))
                    }
                    is ApiError.ServerError -> {
                        viewModel.savedSearchNameEvent.value =
                            Event(Pair(null, viewModel.getString(err.errorKey)))
                    }
                    else -> {
                        // For any other error, its toString() result is used as the string key.
                        viewModel.savedSearchNameEvent.value =
                            Event(Pair(null, viewModel.getString(err.toString())))
                    }
                }
            }
            else -> {}
        }
    }
}

/** Saves the request over the saved search with this id (the confirm dialog's "replace"). */
suspend fun SearchViewModel.updateSavedSearch(id: Long, request: SavedSearchRequest) =
    EditSavedSearchCoroutine(this, id, request).run()
