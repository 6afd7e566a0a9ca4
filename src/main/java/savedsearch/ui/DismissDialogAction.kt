/*
 * Singleton dialog callback that just dismisses the MaterialDialog it is given.
 */
package savedsearch.ui

import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
