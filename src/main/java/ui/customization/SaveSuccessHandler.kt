package ui.customization

import app.core.Event
import app.ui.helpers.MessageTone
import app.ui.helpers.showNeutralSnackbar
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment

/**
 * Handles the result of saving the home screen customization. On success it notifies the
 * shared view model, shows a success snackbar and closes the screen.
 */
class SaveSuccessHandler(private val fragment: CustomizeHomeScreenFragment) : (Boolean) -> Unit {
    /**
     * A failed save does nothing: no event is sent, no snackbar is shown, and the screen stays
     * open.
     */
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.sharedViewModel.homeCustomizationUpdated.value = Event(true)
            // The host must be MainActivity; any other activity fails this cast.
            val bind = (fragment.requireActivity() as MainActivity).binding
            bind.root.showNeutralSnackbar(
                message = fragment.viewModel.message,
                tone = MessageTone.SUCCESS,
            )
            fragment.dismiss()
        }
    }
}
