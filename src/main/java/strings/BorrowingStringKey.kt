package strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class BorrowingStringKey(@get:JvmName("key") val key: String) {
    CHECKED_OUT("borrowingCheckedOut"),
    DUE_SOON("borrowingDueSoon"),
    FEES_OWED("borrowingFeesOwed"),
    HISTORY("borrowingHistory"),
    HOLDS("borrowingHolds"),
    INTERLIBRARY_LOANS("borrowingInterlibraryLoans"),
    IN_TRANSIT("borrowingInTransit"),
    MESSAGES("borrowingMessages"),
    NOT_YET_AVAILABLE("borrowingNotYetAvailable"),
    OUT("borrowingOut"),
    OVERDUE("borrowingOverdue"),
    READY("borrowingReady"),
    SUGGESTED_PURCHASES("borrowingSuggestedPurchases"),
    SUSPENDED("borrowingSuspended");

    fun getKey(): String {
        return key
    }
}
