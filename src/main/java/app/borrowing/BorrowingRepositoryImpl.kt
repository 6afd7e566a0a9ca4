package app.borrowing

import app.network.WebContentApi
import javax.inject.Inject

/**
 * Reads the summary from the server's borrowing summaries of the signed-in account.
 */
class BorrowingRepositoryImpl @Inject constructor(private val webContentApi: WebContentApi) : BorrowingRepository {
    override suspend fun fetchBorrowingSummary() = webContentApi.getBorrowingSummary()
}
