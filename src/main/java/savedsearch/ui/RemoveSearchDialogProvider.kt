/*
 * Builds the confirmation dialog text for removing a saved search from localized strings, in the
 * order title, message, remove label, cancel label.
 */
package savedsearch.ui

import app.localization.LocalizedStringProvider
import app.ratings.ui.DialogMessage
import app.strings.SearchStringKey
import app.strings.SettingsStringKey

class RemoveSearchDialogProvider(private val strings: LocalizedStringProvider) : () -> DialogMessage {
    override fun invoke(): DialogMessage {
        return DialogMessage(
            strings.getString(SearchStringKey.REMOVE_SAVED_SEARCH_TITLE.key),
            strings.getString(SearchStringKey.REMOVE_SAVED_SEARCH_MESSAGE.key),
            strings.getString(SearchStringKey.REMOVE.key),
            strings.getString(SettingsStringKey.CANCEL.key)
        )
    }
}
