/*
 * Maps each location-screen label to its settings.json key. Callers read the key through getKey
 * or, from Java, through key().
 */
package app.strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class BranchStatusLabel(@get:JvmName("key") val key: String) {
    A_Z("aZ"),
    A_Z_ACCESSIBILITY_LABEL("aZAccessibilityLabel"),
    CHOOSE_LOCATION("chooseLocation"),
    CLOSED("closed"),
    DISTANCE("distance"),
    DISTANCE_ACCESSIBILITY_LABEL("distanceAccessibilityLabel"),
    DISTANCE_KILOMETERS("distanceKilometers"),
    DISTANCE_KILOMETERS_ACCESSIBILITY_LABEL("distanceKilometersAccessibilityLabel"),
    DISTANCE_MILES("distanceMiles"),
    DISTANCE_MILES_ACCESSIBILITY_LABEL("distanceMilesAccessibilityLabel"),
    EDIT_LOCATION("editLocation"),
    ENABLE_LOCATION_BUTTON_TITLE("enableLocationButtonTitle"),
    ENABLE_LOCATION_SUBTITLE("enableLocationSubtitle"),
    ENABLE_LOCATION_TITLE("enableLocationTitle"),
    FILTER_CATEGORY_FACILITIES("filterCategoryFacilities"),
    FILTER_ITEM_OPEN_NOW("filterItemOpenNow"),
    /**
     * The key differs from the constant's name, so search for filterDefaultTitle and not for the
     * name.
     */
    FILTER_TITLE("filterDefaultTitle"),
    FILTER_VIEW_RESULTS_ONE("filterViewResultsOne"),
    FILTER_VIEW_RESULTS_OTHER("filterViewResultsOther"),
    FILTER_VIEW_RESULTS_ZERO("filterViewResultsZero"),
    LOCATIONS("locations"),
    LOCATION_COUNT("locationCount"),
    NO_LOCATION_FOUND("noLocationFound"),
    OPEN("open"),
    PREFERRED_LOCATIONS("elteVo"),
    PREFERRED_LOCATIONS_ACTIONS("preferredLocationsActions"),
    PREFERRED_LOCATION_CANNOT_REMOVE_CONFIRMATION("preferredLocationCannotRemoveConfirmation"),
    PREFERRED_LOCATION_REMOVE_CONFIRMATION("preferredLocationRemoveConfirmation"),
    REMOVE_LOCATION("removeLocation");

    /**
     * On the JVM the property's getter is renamed to key, so this explicit getKey does not clash
     * with it. Both return the same string.
     */
    fun getKey(): String {
        return key
    }
}
