package app.strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class StringKey(@get:JvmName("key") val key: String) {
    BORROWING_TITLE("borrowingTitle"),
    CANCEL("cancel"),
    DELETE_SAVED_SEARCH("deleteSavedSearch"),
    LOGOUT_PROMPT("logoutPrompt"),
    NEXT_DUE_DATE("nextDueDate"),
    ONBOARDING_LOCATIONS("onboardingLocations"),
    ONBOARDING_SHELVES("onboardingShelves"),
    ONBOARDING_UGC("onboardingUgc"),
    PROFILE_LOGOUT("profileLogOut"),
    SAVE_THIS_SEARCH("saveSearchButtonText"),
    SHARE_TITLE("shareTitle");

    fun getKey(): String {
        return key
    }
}
