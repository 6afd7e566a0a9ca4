/*
 * Reduces a borrowing response to an AccountStatus holding overdue, due-soon and ready counts plus
 * fees owed.
 */
package com.selsanex.core.datamodels

data class AccountStatusModel(
    val borrowing: Borrowing?
) : Mappable<AccountStatus> {


    override fun isValid() = borrowing?.summaries != null

    override fun mapToData() = AccountStatus().apply {
        // When summaries are null, the AccountStatus keeps its default values.
        if (isValid()) {
            // Any missing level in the chain gives 0; for example, a null overdue status sets
            // overdue to 0.
            overdue = borrowing?.summaries?.checkedOut?.status?.overdue?.totalCount() ?: 0
            dueSoon = borrowing?.summaries?.checkedOut?.status?.dueSoon?.totalCount() ?: 0
            ready = borrowing?.summaries?.holds?.status?.readyForPickUp?.totalCount() ?: 0
            feeOwed = borrowing?.summaries?.fines?.totalFines ?: 0.0
        }
    }
}
