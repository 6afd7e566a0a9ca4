/*
 * Adapts an optional no-argument callback into a dialog click handler; a null callback does
 * nothing.
 */
package app.ui.helpers

import com.afollestad.materialdialogs.MaterialDialog

class CallbackWrapper(private val onOk: (() -> Unit)?) : (MaterialDialog) -> Unit {
  override fun invoke(dialog: MaterialDialog) {
    onOk?.invoke()
  }
}
