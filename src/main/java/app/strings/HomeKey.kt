package app.strings

/**
 *  Defines keys to access string table resource for home screen items
 */
enum class HomeKey(val key: String) {
    /**
     * Lookups use only the key string, which must match a string table entry exactly, including
     * case.
     */
    SYSTEM_MESSAGE("homeSystemMessagesButtonAccessibilityLabel"),
    /**
     * This key also backs MessageLabelKey.NO_UNREAD_MESSAGES, so editing that entry changes both.
     */
    NO_MESSAGE_AVAILABLE("homeSystemMessagesAvailableItemsAccessibilityLabelZero"),
    ONE_SYSTEM_MESSAGE("homeSystemMessagesAvailableItemsAccessibilityLabelOne"),
    LIBRARY_CARD("homeLibraryCardButtonAccessibilityLabel"),
    SETTINGS("homeSettingsButtonAccessibilityLabel"),
    OVERDUE_LABEL("homeAccountOverdueLabel"),
    READY_LABEL("homeAccountReadyLabel"),
    DUE_SOON_LABEL("homeAccountDueSoonLabel"),
    FEE_OWED_LABEL("homeAccountFeesOwedLabel"),
    OVERDUE_ACCESSIBILITY_LABEL("homeAccountOverdueAccessibilityLabel"),
    READY_ACCESSIBILITY_LABEL("homeAccountReadyAccessibilityLabel"),
    DUE_SOON_ACCESSIBILITY_LABEL("homeAccountDueSoonAccessibilityLabel"),
    FEE_OWED_ACCESSIBILITY_LABEL("homeAccountFeesOwedAccessibilityLabel"),

    /**
     *  Defines keys to access string table resources for home sections
     */
    NEW_AT_LIBRARY("homeNewAtTheLibrary"),
    BOOKS("books"),
    AUDIO_BOOKS("audiobooks"),
    /**
     * This key uses an underscore, unlike the camel-case keys around it, and must match the table
     * as written.
     */
    MOVIES_TV("movies_tv"),
    ON_ORDER_ACTION_TITLE("homeOnOrderActionTitle"),
    ON_ORDER_PAGE_TITLE("homeOnOrderPageTitle"),
    EVENTS("eventsTitle"),
    FOR_LATER_SHELF("homeForLaterTitle"),
    LINKS("homeLinksTitle"),
    STAFF_LISTS("homeStaffLists"),
    EMPTY_SHELVES_TITLE("emptyShelfTitle"),
    STAFF_SHELVES_MESSAGE("emptyShelfMessage"),
    HOME_FORMAT_TITLE_ACCESSIBILITY_LABEL("homeFormatTitleAccessibilityLabel"),
    /**
     * The key is "homeEventsAt" rather than an AccessibilityLabel-style name; the table must keep
     * this exact key.
     */
    HOME_EVENT_TITLE_ACCESSIBILITY_LABEL("homeEventsAt"),
    HOME_FOR_LATER_SHELF_ACCESSIBILITY_LABEL("homeForLaterTitleAccessibilityLabel"),
    HOME_STAFF_LIST_ACCESSIBILITY_LABEL("homeStaffListsTitleAccessibilityLabel"),
    /**
     * Several section titles reuse short generic keys such as "books" and "news" rather than
     * home-prefixed ones.
     */
    STAFF_LIST_SELECTED("staffListSelected"),

    /**
     * Defines keys to access string table resources for View All screens
     */
    VIEW_ALL_EVENTS_ACCESSIBILITY_LABEL("viewAllEventsAccessibilityLabel"),
    VIEW_ALL_NEW_CONTENT_ACTION_ACCESSIBILITY_LABEL("viewAllNewContentActionAccessibilityLabel"),
    VIEW_ALL_NEW_CONTENT_PAGE_TITLE("viewAllNewContentPageTitle"),
    EMPTY_EVENTS_TITLE("emptyEventsTitle"),
    EMPTY_EVENTS_MESSAGE("emptyEventsMessage"),
    CLEAR_FILTERS("clearFilters"),
    ONLINE_EVENT("onlineEventText"),
    CHECKOUT_ITEMS("homeCheckoutButtonAccessibilityLabel"),
    FEATURED_TITLE("eventStatusFeatured"),
    CANCELLED_TITLE("cancelledTitle"),
    PERSONALIZED_TITLE("homePersonalizedTitle"),
    GREETING("homeGreeting"),
    RATING_SHELF("ratingShelf"),

    /**
     *  Defines keys to access string table resources for Online Resources section
     */
    ONLINE_RESOURCES("homeOnlineResources"),
    ONLINE_RESOURCES_FILTER_BUTTON("onlineResourcesFilterButtonAccessibilityLabel"),
    ONLINE_RESOURCES_VIEW_ALL_ACCESSIBILITY_LABEL("viewAllOnlineResourcesAccessibilityLabel"),

    /**
     *  Defines keys to access string table resources for news and blog posts
     */
    NEWS("news"),
    BLOG_POSTS("blogs"),

    /**
     *  Defines keys to access string table resources for Content hidden section
     */
    CONTENT_HIDDEN_TITLE("homeCustomizationEmptyTitle"),
    CONTENT_HIDDEN_MESSAGE("homeCustomizationEmptyBody"),
    CONTENT_HIDDEN_ACTION_TEXT("contentHiddenActionText")
}
