/*
 * Lists borrowing, hold, onboarding and general texts as LocalizedKey values, so any code that
 * takes a LocalizedKey can fetch these texts through getKey.
 */
package app.strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class StringKey(@get:JvmName("key") val key: String) : LocalizedKey {
    BORROWING_TITLE("borrowingTitle"),
    CANCEL("cancel"),
    /**
     * Several constants' names differ from their keys: this one reads borrowingDueSoon, so search
     * by the key string.
     */
    CHECKED_OUT_STATUS_COMING_DUE("borrowingDueSoon"),
    CHECKED_OUT_STATUS_OUT("borrowingOut"),
    CHECKED_OUT_STATUS_OVERDUE("borrowingOverdue"),
    DELETE_SAVED_SEARCH("deleteSavedSearch"),
    HEADER_BORROWING_HISTORY("borrowingHistory"),
    HEADER_CHECKED_OUT("borrowingCheckedOut"),
    HEADER_FEES("borrowingFeesOwed"),
    HEADER_HOLD("borrowingHolds"),
    HEADER_INTERLIBRARY_LOAN_REQUESTS("borrowingInterlibraryLoans"),
    HEADER_MESSAGES("borrowingMessages"),
    HEADER_SUGGESTED_PURCHASES("borrowingSuggestedPurchases"),
    HOLD_STATUS_READY_FOR_IN_TRANSIT("borrowingInTransit"),
    HOLD_STATUS_READY_FOR_NOT_YET_AVAILABLE("borrowingNotYetAvailable"),
    HOLD_STATUS_READY_FOR_PICKUP("borrowingReady"),
    HOLD_STATUS_READY_FOR_SUSPENDED("borrowingSuspended"),
    LOGOUT_PROMPT("logoutPrompt"),
    NEXT_DUE_DATE("nextDueDate"),
    ONBOARDING_LOCATIONS("onboardingLocations"),
    ONBOARDING_SHELVES("onboardingShelves"),
    ONBOARDING_UGC("onboardingUgc"),
    PROFILE_LOGOUT("profileLogOut"),
    SAVE_THIS_SEARCH("saveSearchButtonText"),
    SHARE_TITLE("shareTitle");

    /**
     * This fulfils LocalizedKey. Because the property's JVM getter is named key, this method does
     * not collide with it.
     */
    override fun getKey(): String {
        return key
    }
}
