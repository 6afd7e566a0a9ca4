package app.errors

import app.localization.LocalizedStrings
import app.ratings.ui.DialogMessage
import app.strings.ApiError
import app.strings.DialogStringKey

/**
 * The error as a dialog with its title, its message and a single OK button, in the current
 * locale.
 */
fun ApiError.buildOkayButtonModel(strings: LocalizedStrings): DialogMessage =
    DialogMessage(
        title = strings.getString(title),
        description = resolve(strings),
        positiveActionText = strings.getString(DialogStringKey.OKAY.key),
    )
