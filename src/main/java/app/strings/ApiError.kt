package app.strings

import app.localization.LocalizedStrings

/**
 * An error as string keys: message and title are looked up in the string table when shown;
 * logMessage is plain text for logs only.
 */
data class ApiError @JvmOverloads constructor(
    val message: String,
    val title: String = ErrorStringKey.ERROR.key,
    val logMessage: String? = null
) {
    /** The message key, read where callers compare it with a string key. */
    val key: String get() = message

    /** The message text in the current locale. */
    fun resolve(strings: LocalizedStrings): String = strings.getString(message)

    /** True for a refused session (401); the session is refreshed and the call retried instead. */
    fun isSessionError(): Boolean = message == ErrorStringKey.UNAUTHORIZED_ERROR.key

    companion object {
        @JvmStatic
        fun toMessage(error: ApiError, strings: LocalizedStrings): String = error.resolve(strings)
    }
}
