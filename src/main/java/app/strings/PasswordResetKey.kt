/*
 * Maps password reset screen texts to string table keys.
 */
package app.strings

enum class PasswordResetKey(val key: String) {
    /**
     * Five keys contain the text (passwordType) exactly as written.
     */
    INSTRUCTIONS("forgot(passwordType)Instructions"),
    TITLE("forgot(passwordType)NoQuestionMark"),
    FORM_INPUT_LABEL_BARCODE("barcode"),
    SUCCESS_MESSAGE_TITLE("forgot(passwordType)Success"),
    SUCCESS_MESSAGE_INSTRUCTIONS("forgot(passwordType)SuccessInstructions"),
    RESET_BUTTON_TEXT("reset(passwordType)ButtonText")
}
