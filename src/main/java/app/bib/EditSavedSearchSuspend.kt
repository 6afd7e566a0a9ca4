/*
 * Updates a saved search through the gateway, sending the request converted by toJsonObject at
 * call time.
 */
package app.bib

import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest

class EditSavedSearchSuspend(private val bibManager: BibManager, private val savedSearchId: Long, private val request: SavedSearchRequest) {
    suspend operator fun invoke() = bibManager.bibGateway.updateSavedSearch(savedSearchId, request.toJsonObject())
}
