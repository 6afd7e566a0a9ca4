/*
 * Maps each remote feature to the flag name stored in remote config. DefaultFeatureToggles reads
 * flags by these strings, so editing one changes which remote flag is checked.
 */
package app.localization

/**
 * Remote config keys that switch features on or off.
 */
enum class RemoteFeatureKey(val key: String) {
    HOME_SCREEN_LIST_SWAP("homeScreenListsSwapEnabled"),
    MULTIPLE_ACCOUNTS("isMultipleAccountsEnabled"),
    SEARCH_EVENTS("isEventsSearchEnabled"),
    SAVED_SEARCHES("isSavedSearchEnabled"),
    ONLINE_RESOURCES("isOnlineResourcesEnabled"),
    HOME_CUSTOMIZATION("isHomeCustomizationEnabled"),
    BLOG_POSTS("isBlogPostsEnabled"),
    NEWS("isNewsEnabled"),
    RATE_SHELVES("isRatingEnabled"),
    MULTI_ACCOUNT_FOR_SELF_CHECKOUT("isMultiAccountForSelfCheckoutEnabled")
}
