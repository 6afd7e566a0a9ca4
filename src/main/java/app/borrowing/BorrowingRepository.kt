package app.borrowing

import app.strings.ApiError
import com.selsanex.core.datamodels.AccountStatusModel
import com.selsanex.core.datamodels.Outcome

/**
 * The signed-in account's borrowing summary: what it has checked out, its holds and its fines.
 */
interface BorrowingRepository {
    suspend fun fetchBorrowingSummary(): Outcome<AccountStatusModel, ApiError>
}
