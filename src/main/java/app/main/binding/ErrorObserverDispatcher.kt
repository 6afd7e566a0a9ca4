package app.main.binding

import androidx.lifecycle.Observer
import app.ratings.ui.DialogMessage
import app.ui.helpers.showMessageDialog
import androidx.fragment.app.Fragment

/**
 * Shows each error of a screen in a message dialog.
 */
class ErrorObserverDispatcher(private val fragment: Fragment) : Observer<DialogMessage> {
    override fun onChanged(value: DialogMessage) {
        showMessageDialog(fragment.requireContext(), value)
    }
}
