package ui.customization

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Simple action to dismiss the dialog
 */
object DismissDialogAction : (MaterialDialog) -> Unit {
    /**
     * Only dismisses the dialog; the customization screen stays open.
     */
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
