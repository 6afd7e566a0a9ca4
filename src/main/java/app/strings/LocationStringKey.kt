package app.strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class LocationStringKey(@get:JvmName("key") val key: String) {
    ENABLE_LOCATION_BUTTON("enableLocationButton"),
    ENABLE_LOCATION_SUBTITLE("enableLocationSubtitle"),
    ENABLE_LOCATION_TITLE("enableLocationTitle"),
    LOCATIONS_TITLE("locationsTitle"),
    NO_LOCATION_FOUND("noLocationFound");

    fun getKey(): String {
        return key
    }
}
