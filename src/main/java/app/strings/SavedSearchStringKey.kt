package app.strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class SavedSearchStringKey(@get:JvmName("key") val key: String) {
    ITEM_ACTIONS("savedsearchItemActions");

    fun getKey(): String {
        return key
    }
}
