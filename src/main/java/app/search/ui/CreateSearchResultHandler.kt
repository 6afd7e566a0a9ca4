/*
 * Handles the result of creating a saved search, given as an id or an error message. With an id,
 * it stores the id on the fragment, shows the save button as saved, and shows a success snackbar
 * with a view-all action. Without an id, it shows the message, or empty text, as a critical
 * snackbar. If binding is null, no snackbar appears.
 */
package app.search.ui

import app.ui.helpers.MessageTone
import app.ui.helpers.showSnackbar
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class CreateSavedSearchResultHandler(private val fragment: SearchFragment) :
    (Pair<Long?, String?>) -> Unit {
    override fun invoke(createSuccess: Pair<Long?, String?>) {
        createSuccess.first?.let { faveId ->
            fragment.savedSearchId = faveId
            fragment.updateSaveButton(isSaved = true, showButton = true)
            fragment.binding?.run {
                showSnackbar(
                    root,
                    fragment.searchViewModel.savedSearchMessage,
                    MessageTone.SUCCESS,
                    true,
                    fragment.searchViewModel.viewAllResults,
                    fragment.SearchNavigationClickListener()
                )
            }
        } ?: run {
            fragment.binding?.run {
                showSnackbar(root, createSuccess.second ?: "", MessageTone.CRITICAL, false, null, null)
            }
        }
    }
}
