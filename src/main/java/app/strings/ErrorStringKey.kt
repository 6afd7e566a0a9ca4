/*
 * Lists string keys for error titles, messages and the refresh label, covering connection and
 * server failures, app updates, disablement and maintenance.
 */
package app.strings

enum class ErrorStringKey(@get:JvmName("key") val key: String) {
    APP_UPDATE_REQUIRED("errorMessageAppUpdateRequiredAndroid"),
    /**
     * The parentheses are part of the key string itself, here and in
     * USER_NOT_FOUND_PASSWORD_RESET; this enum does not fill them in.
     */
    INVALID_LOGIN_CREDENTIALS("errorMessageInvalidUsernameOr(passwordType)"),
    SERVER_ERROR("serverErrorMessage"),
    REMOVE_FILTER("accessibilityLabelRemove"),
    NO_CONNECTION("noConnectionMessage"),
    NO_CONNECTION_TITLE("noConnectionTitle"),
    REFRESH_BUTTON("noConnectionRefreshButtonTitle"),
    APP_DISABLED_MESSAGE("errorMessageAppDisabled"),
    APP_DISABLED_TITLE("errorTitleAppDisabled"),
    UNKNOWN_ERROR("unknownError"),
    UNKNOWN_LOAD_ERROR("unknownLoadError"),
    UNAUTHORIZED_ERROR("unauthorizedError"),
    CONFLICT_ERROR("conflictError"),
    USER_NOT_FOUND_PASSWORD_RESET("errorMessageUserNotFound(passwordType)Reset"),
    /**
     * Same key string as CommonStringKey.ERROR.
     */
    ERROR("error"),
    NO_NETWORK_AVAILABLE("barcodeScanErrorNetworkNotAvailable"),
    EMPTY_ERROR("emptyString"),
    LOGIN_ERROR("loginError"),
    FORGOT_PIN_ERROR("forgotPinError"),
    GENERIC_ERROR("eventFilterGenericError"),
    UNDER_MAINTENANCE_ERROR("maintenanceError")
    ;

    fun getKey(): String {
        return key
    }
}
