package strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class ShelfStrings(@get:JvmName("key") val key: String) {
    SAVE_FOR_LATER("saveForLater"),
    SAVE_TO_COMPLETED("saveToCompleted");

    fun getKey(): String {
        return key
    }
}
