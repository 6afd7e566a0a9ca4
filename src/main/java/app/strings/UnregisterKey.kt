package app.strings

/**
 * Defines keys to access string table resource for unregister
 */
enum class UnregisterKey(val key: String) {
    TITLE("unregisterMyAccount"),
    QUESTION("unregisterQuestionTitle"),
    MESSAGE("unregisterMessage"),
    /**
     * BUTTON_TEXT reads "unregisterTitle" while TITLE uses a different key; CONFIRM_BUTTON uses
     * the generic "confirm" key.
     */
    BUTTON_TEXT("unregisterTitle"),
    CONFIRMATION_TITLE("unregisterConfirmationTitle"),
    CONFIRMATION_MESSAGE("unregisterConfirmationMessage"),
    SUCCESS_MESSAGE("unregisterSuccessMessage"),
    CONFIRM_BUTTON("confirm")
}
