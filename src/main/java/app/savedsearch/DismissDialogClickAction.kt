/*
 * A click function that dismisses the given dialog and ignores which view was clicked.
 */
package app.savedsearch

import android.app.Dialog
import android.view.View

class DismissDialogClickAction(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
