/*
 * A function value that only dismisses whichever MaterialDialog it receives.
 */
package app.search.ui

import com.afollestad.materialdialogs.MaterialDialog

val DismissDialogAction: (MaterialDialog) -> Unit = { dialog ->
    dialog.dismiss()
}
