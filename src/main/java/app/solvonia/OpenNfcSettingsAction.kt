/*
 * Dialog button callback that opens the system NFC settings screen; the dialog itself is left as
 * it is, and the fragment must be attached to start the activity.
 */
package app.solvonia

import android.content.Intent
import android.provider.Settings
import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaFragment

class OpenNfcSettingsAction(
    private val fragment: SolvoNiaFragment,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val intent: Intent = Intent(Settings.ACTION_NFC_SETTINGS)
        fragment.startActivity(intent)
    }

}
