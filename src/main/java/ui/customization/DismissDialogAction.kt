package ui.customization

import app.dialog.LoadingDialog

/**
 * Simple action to dismiss the dialog
 */
object DismissDialogAction : (LoadingDialog) -> Unit {
    /**
     * Only dismisses the dialog; the customization screen stays open.
     */
    override fun invoke(dialog: LoadingDialog) {
        dialog.dismiss()
    }
}
