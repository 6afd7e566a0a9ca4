package app.settings.unregister

import com.afollestad.materialdialogs.MaterialDialog

/**
 * No-operation handler, used as the onCancel callback to showInputDialog.
 */
object NoOpHandler : (MaterialDialog) -> Unit {

    /**
     * Cancelling the dialog triggers no further action.
     */
    override fun invoke(dialog: MaterialDialog) {}
}
