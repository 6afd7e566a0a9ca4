/*
 * Turns an optional no-argument callback into a dialog handler that ignores the dialog.
 */
package app.ui.helpers

import com.afollestad.materialdialogs.MaterialDialog

class DialogCallbackWrapper(private val callback: (() -> Unit)?) : (MaterialDialog) -> Unit {
  override fun invoke(dialog: MaterialDialog) {
    callback?.invoke()
  }
}
