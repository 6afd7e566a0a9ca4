package app.search.ui

import app.ui.helpers.MessageTone
import app.ui.helpers.showSnackbar
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/**
 * A non-null first value is the new saved search id; otherwise the second value holds the error
 * message.
 */
class CreateSavedSearchResultHandler(private val fragment: SearchFragment) :
    (Pair<Long?, String?>) -> Unit {
    override fun invoke(createSuccess: Pair<Long?, String?>) {
        // The id is stored and the button is updated even when binding is null and no snackbar is
        // shown.
        createSuccess.first?.let { faveId ->
            fragment.savedSearchId = faveId
            fragment.updateSaveButton(saved = true, isEnabled = true)
            fragment.binding?.run {
                root?.showSnackbar(
                    messageText = fragment.searchViewModel.countText.value,
                    tone = MessageTone.SUCCESS,
                    showIcon = true,
                    actionText = fragment.searchViewModel.suggestionText.value,
                    actionListener = fragment.SnackbarActionListener()
                )
            }
        } ?: run {
            fragment.binding?.run {
                // When the message is missing, the snackbar shows empty text.
                root?.showSnackbar(
                    messageText = createSuccess.second ?: "",
                    tone = MessageTone.CRITICAL
                )
            }
        }
    }
}
