/*
 * Lets a SavedSearchSaveHandler act as a dialog click handler by passing the dialog straight
 * through.
 */
package app.ui.helpers

import com.afollestad.materialdialogs.MaterialDialog
import app.search.ui.SavedSearchSaveHandler

class DialogActionWrapper(private val action: SavedSearchSaveHandler) : (MaterialDialog) -> Unit {
  override fun invoke(dialog: MaterialDialog) {
    action(dialog)
  }
}
