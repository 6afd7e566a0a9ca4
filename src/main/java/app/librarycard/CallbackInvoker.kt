package app.librarycard

import app.dialog.LoadingDialog

/**
 * Adapts a plain callback to a dialog listener, ignoring the dialog.
 */
class CallbackInvoker(
    private val callback: () -> Unit
) : Function1<LoadingDialog, Unit> {
    override fun invoke(p1: LoadingDialog) {
        callback()
    }
}
