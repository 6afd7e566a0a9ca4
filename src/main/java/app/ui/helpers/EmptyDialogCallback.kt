/*
 * A dialog handler that does nothing, for slots that require one.
 */
package app.ui.helpers

import com.afollestad.materialdialogs.MaterialDialog

object EmptyDialogCallback : (MaterialDialog) -> Unit {
  override fun invoke(dialog: MaterialDialog) {}
}
