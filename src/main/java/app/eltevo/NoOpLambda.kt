package app.eltevo

import app.dialog.LoadingDialog

/**
 * Dialog callback that does nothing, for choices that need no follow-up.
 */
internal object NoOpLambda : (LoadingDialog) -> Unit {
    override fun invoke(dialog: LoadingDialog) {
        // do nothing
    }
}
