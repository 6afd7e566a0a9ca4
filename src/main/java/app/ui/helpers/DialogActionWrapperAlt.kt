/*
 * Wraps any dialog function in its own class and forwards each call to it unchanged.
 */
package app.ui.helpers

import com.afollestad.materialdialogs.MaterialDialog
import app.search.ui.DismissDialogAction

class DialogActionWrapperAlt(private val action: (MaterialDialog) -> Unit) : (MaterialDialog) -> Unit {
  override fun invoke(dialog: MaterialDialog) {
    action(dialog)
  }
}
