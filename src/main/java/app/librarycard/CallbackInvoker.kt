/*
 * Adapts a no-argument callback into a MaterialDialog handler that ignores the dialog.
 */
package app.librarycard

import com.afollestad.materialdialogs.MaterialDialog

class CallbackInvoker(
    private val callback: () -> Unit
) : Function1<MaterialDialog, Unit> {
    override fun invoke(p1: MaterialDialog) {
        callback()
    }
}
