package app.solvonia

import app.dialog.LoadingDialog

/**
 * This object holds no state, so one shared instance can be reused anywhere.
 */
object DismissErrorDialogAction : (LoadingDialog) -> Unit {
    override fun invoke(dialog: LoadingDialog) {
        dialog.dismiss()
    }

}
