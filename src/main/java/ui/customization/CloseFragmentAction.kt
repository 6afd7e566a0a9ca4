package ui.customization

import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment

/**
 * Closes the customization screen when the dialog action is invoked.
 */
class CloseFragmentAction(private val fragment: CustomizeHomeScreenFragment) : (MaterialDialog) -> Unit {
    /**
     * Ignores the dialog and closes the screen exactly as a successful save does.
     */
    override fun invoke(dialog: MaterialDialog) {
        fragment.dismiss()
    }
}
