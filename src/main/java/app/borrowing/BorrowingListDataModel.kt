/*
 * Holds the borrowing list's rows, headers and statuses, in list order.
 */
package app.borrowing

data class BorrowingListDataModel(val items: List<BorrowingItem>)
