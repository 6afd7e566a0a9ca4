/*
 * Shows a given message as a critical-tone snackbar on the search fragment's root view.
 */
package app.search.ui

import app.ui.helpers.MessageTone
import app.ui.helpers.showNeutralSnackbar
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class ShowErrorSnackbarLambda(private val fragment: SearchFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        // When the binding or its root is null, no snackbar is shown and the message is dropped.
        fragment.binding?.root?.let { root ->
            showNeutralSnackbar(
                rootView = root,
                message = message,
                messageSeverityLevel = MessageTone.CRITICAL
            )
        }
    }
}
