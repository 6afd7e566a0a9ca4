/*
 * Runs a catalog search, sending the request serialized as a JSON object.
 */
package app.bib

import com.selsanex.core.datamodels.requestmodel.SearchRequest

suspend fun bibInfoSearchContinuation(manager: BibManager, request: SearchRequest) =
    manager.bibGateway.searchBibs(request.toJsonObject())
