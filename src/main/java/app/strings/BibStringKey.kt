package app.strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class BibStringKey(@get:JvmName("key") val key: String) {
    BIB_ABOUT_THIS_TITLE("bibAboutThisTitle"),
    BIB_PAGE("bibPage"),
    REMOVE_FROM_COMPLETED_ACCESSIBILITY_KEY("removeFromCompletedAccessibilityKey"),
    SAVE_TO_COMPLETED_ACCESSIBILITY_KEY("saveToCompletedAccessibilityKey");

    fun getKey(): String {
        return key
    }
}
