/*
 * Lists the features that FeatureToggles decides. DefaultFeatureToggles has a branch for every
 * entry, backed by library data, remote config, or both.
 */
package app.localization

enum class LibraryFeature {

    SUGGESTED_PURCHASES,

    ACCOUNT_MESSAGES,

    BORROWING_HISTORY,

    INTERLIBRARY_LOANS,

    PREFERRED_LOCATIONS_DISPLAY,

    PREFERRED_LOCATIONS_EDIT,

    CUSTOM_LOCATION_URL,

    CHECKOUT,

    RFID_CHECKOUT,

    HOME_SCREEN_LISTS_SWAP,

    MULTIPLE_ACCOUNTS,

    EVENTS_SEARCH,

    SAVED_SEARCH,

    AUTO_SUGGEST,

    ONLINE_RESOURCES,

    BLOG_POSTS,

    NEWS,

    HOME_CUSTOMIZATION,

    RATE_SHELVES,

    MULTI_ACCOUNT_FOR_SELF_CHECKOUT
}
