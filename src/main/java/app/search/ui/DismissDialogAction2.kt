package app.search.ui

import app.dialog.LoadingDialog

object DismissDialogAction2 : Function1<LoadingDialog, Unit> {
    /**
     * Only dismisses; closing the dialog through this handler runs no other action.
     */
    override fun invoke(dialog: LoadingDialog) {
        dialog.dismiss()
    }
}
