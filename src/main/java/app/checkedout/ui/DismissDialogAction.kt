package app.checkedout.ui

import app.dialog.LoadingDialog

/**
 * Holds no state, so one shared object serves every loading dialog.
 */
object DismissDialogAction : Function1<LoadingDialog, Unit> {
    override fun invoke(loadingDialog: LoadingDialog) {
        loadingDialog.dismiss()
    }
}
