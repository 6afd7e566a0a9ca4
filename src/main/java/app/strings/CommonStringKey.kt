/*
 * Lists string keys shared across screens, such as buttons, navigation labels and the date format;
 * getKey returns an entry's key string.
 */
package app.strings

/**
 * JvmName keeps the property getter from clashing with getKey.
 */
enum class CommonStringKey(@get:JvmName("key") val key: String) {
    CONTINUE("continueText"),
    DONE("done"),
    LEARN_MORE("learnMore"),
    VISIT_WEBSITE("visitWebsite"),
    ERROR("error"),
    VIEW_ALL("viewAll"),
    FILTER("filterDefaultTitle"),
    DATE_FORMAT("dateFormat"),
    PLATFORM_ANDROID("platformAndroid"),
    NAVIGATE_CLOSE("navigationCloseButtonAccessibilityLabel"),
    NAVIGATE_UP("navigationUpButtonAccessibilityLabel"),
    CONFIRM("confirm"),
    LOADING_ACCESSIBILITY_LABEL("loadingAccessibilityLabel"),
    REFINE_SEARCH_TITLE("searchFilterButtonDisplayLabel"),
    HEADING_ROLE("headingRole");

    fun getKey(): String {
        return key
    }
}
