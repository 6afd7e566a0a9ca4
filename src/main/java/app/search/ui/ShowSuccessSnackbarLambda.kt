/*
 * On a true result, shows the view model's removal success text as a success snackbar and resets
 * the save button to unsaved and visible. A false result does nothing.
 */
package app.search.ui

import app.ui.helpers.MessageTone
import app.ui.helpers.showNeutralSnackbar
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class ShowSuccessSnackbarLambda(private val fragment: SearchFragment) : (Boolean) -> Unit{
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.binding?.root?.let { root ->
                showNeutralSnackbar(
                    rootView = root,
                    message = fragment.searchViewModel.removeSavedSearchSuccess,
                    messageSeverityLevel = MessageTone.SUCCESS
                )
            }
            // The button is reset even when the binding is null and no snackbar appeared.
            fragment.updateSaveButton(isSaved = false, showButton = true)
        }
    }
}
