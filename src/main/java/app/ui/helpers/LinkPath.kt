package app.ui.helpers

/**
 * List of paths to link to during web navigation
 */
enum class LinkPath(val value: String) {
    /**
     * Matched as substrings of URLs or paths, so each value must be distinctive.
     */
    BIB_PAGE("v2/record"),
    SHARE_LIST("list/share"),
    BIB_EVENT("events/"),
}
