/*
 * Dialog callback that does nothing except dismiss its dialog.
 */
package app.search.ui

import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogAction2 : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
