package strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class SearchKey(@get:JvmName("key") val key: String) {
    HOME("searchHome");

    fun getKey(): String {
        return key
    }
}
