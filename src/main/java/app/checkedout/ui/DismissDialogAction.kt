/*
 * Stateless dialog callback that dismisses whichever dialog it is given.
 */
package app.checkedout.ui

import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogAction : Function1<MaterialDialog, Unit> {
    override fun invoke(loadingDialog: MaterialDialog) {
        loadingDialog.dismiss()
    }
}
