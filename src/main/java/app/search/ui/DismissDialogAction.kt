package app.search.ui

import app.dialog.LoadingDialog

/**
 * Only dismisses the dialog it is given.
 */
val DismissDialogAction: (LoadingDialog) -> Unit = { dialog ->
    dialog.dismiss()
}
