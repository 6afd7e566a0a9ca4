/*
 * Maps system message texts, such as relative time labels and unread counts, to string table keys
 * through the key property.
 */
package app.strings

/**
 * Defines keys to access string table resource for Message Labels
 */
enum class MessageLabelKey(val key: String) {
    LIBRARY_MESSAGE_TITLE("libraryMessageTitle"),
    NO_LIBRARY_MESSAGE("noLibraryMessage"),
    DAYS_MANY("dateDayMany"),
    DAYS_ONE("dateDayOne"),
    HOURS_MANY("dateHourMany"),
    HOURS_ONE("dateHourOne"),
    MINUTE_MANY("dateMinuteMany"),
    MINUTE_ONE("dateMinuteOne"),
    JUST_NOW("dateJustNow"),
    /**
     * The zero and one keys are the same as HomeKey.NO_MESSAGE_AVAILABLE and ONE_SYSTEM_MESSAGE,
     * so changing those entries affects both screens.
     */
    NO_UNREAD_MESSAGES("homeSystemMessagesAvailableItemsAccessibilityLabelZero"),
    ONE_UNREAD_MESSAGES("homeSystemMessagesAvailableItemsAccessibilityLabelOne"),
    MANY_UNREAD_MESSAGES("homeSystemMessagesAvailableItemsAccessibilityLabelMany"),
    UNREAD_MESSAGE("systemMessageUnreadAccessibilityLabel"),
    READ_MESSAGE("systemMessageReadAccessibilityLabel"),
    MORE_CONTENT("moreContentAccessibilityLabel")
}
