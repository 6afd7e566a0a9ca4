package app.strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class StringKeys(@get:JvmName("key") val key: String) {
    ITEM_ACTIONS("itemActions"),
    LOGIN("login"),
    NO_LIBRARY_CARD("noLibraryCard"),
    RATING_BAR_ACCESSIBILITY_TEXT("ratingBarAccessibilityText");

    fun getKey(): String {
        return key
    }
}
