package strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class BibAvailabilityStringKey(@get:JvmName("key") val key: String) {
    BIB_AVAILABILITY_DETAILS("bibAvailabilityDetails");

    fun getKey(): String {
        return key
    }
}
