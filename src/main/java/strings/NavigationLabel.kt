package strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class NavigationLabel(@get:JvmName("key") val key: String) {
    BORROWING("navigationBorrowing"),
    HOME("navigationHome"),
    LOCATIONS("navigationLocations"),
    SEARCH("navigationSearch"),
    SHELVES("navigationShelves");

    fun getKey(): String {
        return key
    }
}
