/*
 * Maps each library card text, from card titles and toggles to removal dialogs and error messages,
 * to its string table key through the key property.
 */
package app.strings

/**
 * Defines keys to access string table resource for Library Card.
 */
enum class LibraryCardKey(val key: String) {
    CARD_EXPIRATION_DATE_PREFIX("cardExpiryDate"),
    /**
     * CARD_TITLE and CARD_TITLE_PLURAL hold the one and many forms of the card title.
     */
    CARD_TITLE("myLibraryCardOne"),
    CARD_TITLE_PLURAL("myLibraryCardMany"),
    BARCODE_NUMBER_TITLE("barcodeNumberAccessibilityLabel"),
    LIBRARY_CARD_USERNAME("libraryCardUsernameAccessibilityLabel"),
    ADD_CARD("libraryAddCardTitleText"),
    ADD_CARD_BUTTON_TEXT("libraryAddCardButtonText"),
    /**
     * USE_CARD titles the toggle of an inactive card, and IN_USE_CARD titles the toggle of an
     * active one.
     */
    USE_CARD("libraryCardInactiveToggleTitle"),
    IN_USE_CARD("libraryCardActiveToggleTitle"),
    ACTIVE_USER_CARD_LABEL("libraryCardActivatedStateBadge"),
    REMOVE_CARD("libraryCardRemove"),
    CARD_ACTIVATED_SUCCESSFULLY("libraryCardSwitchSuccessful"),
    BACK_TO_ADD_CARD("backToAddCard"),
    REMOVE_ACTIVATED_CARD("removeActiveLibraryCardErrorMessage"),
    MAX_CARD_ADDED("libraryCardMaxLimitReached"),
    REMOVE_CARD_TITLE("libraryCardDialogTitle"),
    REMOVE_CARD_MESSAGE("libraryCardDialogMessage"),
    /**
     * This key differs from LIBRARY_CARD_FORCED_REMOVE_CARD's key only by the word Card, so make
     * sure to edit the right one.
     */
    REMOVE_CARD_SUCCESS_MESSAGE("libraryCardDeleteCardSuccessful"),
    SAME_CARD_ADDED_MESSAGE("addSameLibraryCardErrorMessage"),
    SWITCH_CARD_ERROR_MESSAGE("libraryCardSwitchErrorMessage"),
    MORE_OPTION("moreOptionsText"),
    LIBRARY_CARD_ACTIVE("libraryCardActiveText"),
    LIBRARY_CARD_INACTIVE("libraryCardInActiveText"),
    BARCODE_SCAN("libraryCardBarcodeAccessibilityLabel"),
    SWITCH_CARD_INVALID_CREDENTIALS_ERROR("libraryCardSwitchErrorLogin"),
    SWITCH_CARD_INVALID_CREDENTIALS_ERROR_TITLE("libraryCardSwitchErrorTitle"),
    LIBRARY_CARD_STATE_ACCESSIBILITY_TEXT("libraryCardContentAccessibilityLabel"),
    /**
     * These two use short keys, and FilterKey.APPLIED_FILTER_ZERO_ACCESSIBILITY_LABEL uses the
     * same inactive key, so one entry serves both.
     */
    LIBRARY_CARD_ACTIVE_STATE("active"),
    LIBRARY_CARD_INACTIVE_STATE("inactive"),
    LIBRARY_CARD_FORCED_REMOVE_CARD("libraryCardDeleteSuccessful"),
    ADD_CARD_SUCCESS("libraryCardAddCardSuccessful")
}
