/*
 * Outcome of an action: success, or an error carrying a localizable message.
 */
package ui.bibactions

import app.strings.ApiError as LocalizableError

sealed class ActionResult {
    object Success : ActionResult()
    data class APIError(val localizableError: LocalizableError) : ActionResult()
}
