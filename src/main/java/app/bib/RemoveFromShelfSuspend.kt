package app.bib

import com.selsanex.core.datamodels.ShelvesRequest

/**
 * shelfId is passed on its own, while itemId and userId go inside the ShelvesRequest body.
 */
class RemoveFromShelfSuspend(private val bibManager: BibManager, private val shelfId: String, private val itemId: String, private val userId: String) {
    // Both ids are wrapped by the helper before being put into the request
    suspend operator fun invoke() = bibManager.bibGateway.deleteShelf(shelfId, ShelvesRequest(userId = bibManager.sharedPreferenceStorage.currentUserId.toString(), shelfItemIds = listOf(itemId), metadataIds = listOf(userId)))
}
