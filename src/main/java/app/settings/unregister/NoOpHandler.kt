package app.settings.unregister

import app.dialog.LoadingDialog

/**
 * No-operation handler, used as the onCancel callback to showInputDialog.
 */
object NoOpHandler : (LoadingDialog) -> Unit {

    /**
     * Cancelling the dialog triggers no further action.
     */
    override fun invoke(dialog: LoadingDialog) {}
}
