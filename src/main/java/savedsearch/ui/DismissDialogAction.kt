package savedsearch.ui

import app.dialog.LoadingDialog

/**
 * Cancel path: closes the dialog and removes nothing.
 */
object DismissDialogAction : (LoadingDialog) -> Unit {
    override fun invoke(dialog: LoadingDialog) {
        dialog.dismiss()
    }
}
