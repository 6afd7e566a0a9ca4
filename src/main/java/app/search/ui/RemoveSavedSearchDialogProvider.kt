/*
 * Supplies the confirmation dialog for removing a saved search. The title, message and remove
 * action come from the search keys, and the cancel action comes from the settings keys. All four
 * are looked up through the view model's string provider on each call.
 */
package app.search.ui

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import app.ratings.ui.DialogMessage
import app.strings.SearchStringKey
import app.strings.SettingsStringKey

class RemoveSavedSearchDialogProvider(private val viewModel: SearchViewModel) : () -> DialogMessage {
    override operator fun invoke(): DialogMessage {

        return DialogMessage(
            title = viewModel.stringProvider.getString(SearchStringKey.REMOVE_SAVED_SEARCH_TITLE.key),
            description = viewModel.stringProvider.getString(SearchStringKey.REMOVE_SAVED_SEARCH_MESSAGE.key),
            positiveActionText = viewModel.stringProvider.getString(SearchStringKey.REMOVE.key),
            negativeActionText = viewModel.stringProvider.getString(SettingsStringKey.CANCEL.key)
        )
    }
}
