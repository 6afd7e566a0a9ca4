package ui.customization

import app.dialog.LoadingDialog
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment

/**
 * Closes the customization screen when the dialog action is invoked.
 */
class CloseFragmentAction(private val fragment: CustomizeHomeScreenFragment) : (LoadingDialog) -> Unit {
    /**
     * Ignores the dialog and closes the screen exactly as a successful save does.
     */
    override fun invoke(dialog: LoadingDialog) {
        fragment.H0(false, false)
    }
}
