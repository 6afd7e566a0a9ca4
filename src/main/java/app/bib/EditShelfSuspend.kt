/*
 * Updates a shelf item through the gateway with a freshly built ShelvesRequest.
 */
package app.bib

import com.selsanex.core.datamodels.ShelvesRequest

class EditShelfSuspend(private val bibManager: BibManager, private val userId: String, private val shelfId: String, private val description: String, private val isPublic: Boolean?) {
    /**
     * The request's userId comes from the stored current user id, not the userId argument.
     */
    suspend operator fun invoke() = bibManager.bibGateway.updateShelfItem(shelfName = userId, shelfItemId = shelfId, request = ShelvesRequest(userId = bibManager.sharedPreferenceStorage.currentUserId.toString(), shelf = description, privateItem = isPublic))
}
