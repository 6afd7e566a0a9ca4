/*
 * Creates a saved search by sending the request to the gateway as a JSON object.
 */
package app.bib

import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest

suspend fun createSavedSearchesContinuation(manager: BibManager, request: SavedSearchRequest) = manager.bibGateway.createSavedSearch(request = request.toJsonObject())
