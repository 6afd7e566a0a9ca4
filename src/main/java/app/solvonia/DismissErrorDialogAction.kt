/*
 * Dialog button callback that only dismisses the dialog it is given.
 */
package app.solvonia

import com.afollestad.materialdialogs.MaterialDialog

object DismissErrorDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }

}
