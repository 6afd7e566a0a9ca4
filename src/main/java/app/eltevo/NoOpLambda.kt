/*
 * Shared dialog callback that ignores the dialog it receives.
 */
package app.eltevo

import com.afollestad.materialdialogs.MaterialDialog

internal object NoOpLambda : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // do nothing
    }
}
