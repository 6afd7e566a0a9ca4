/*
 * Adds one title to a named shelf for the current user through the gateway's shelf-creation call.
 */
package app.bib

import com.selsanex.core.datamodels.ShelvesRequest

/**
 * The single id is wrapped in a one-element list, so each call places exactly one title.
 */
suspend fun addToShelfContinuation(manager: BibManager, ids: String, name: String) =
  manager.bibGateway.createShelf(
        ShelvesRequest(
            userId = manager.sharedPreferenceStorage.currentUserId.toString(),
            metadataIds = listOf(ids),
            shelf = name
        )
    )
