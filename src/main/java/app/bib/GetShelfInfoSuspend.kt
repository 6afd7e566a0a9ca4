/*
 * Fetches completed shelves for the currently stored user id.
 */
package app.bib

class GetShelfInfoSuspend(private val bibManager: BibManager) {
    suspend operator fun invoke() = bibManager.bibGateway.getCompletedShelves(bibManager.sharedPreferenceStorage.currentUserId)
}
