package app.strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class SettingsViewType(@get:JvmName("key") val key: String) {
    BACK_TO_LOGIN("backToLogin"),
    ERROR_INVALID_CREDENTIALS("errorMessageInvalidUsernameOrPin"),
    FORGOT_PASSWORD("forgotPassword"),
    FORM_INPUT_LABEL_USERNAME("formInputLabelUsername"),
    FORM_INPUT_LABEL_PASSWORD("formInputLabel(passwordType)"),
    LOGIN("login");

    fun getKey(): String {
        return key
    }
}
