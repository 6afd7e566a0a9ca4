package app.solvonia

import android.content.Intent
import android.provider.Settings
import app.dialog.LoadingDialog
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaFragment

class OpenNfcSettingsAction(
    private val fragment: SolvoNiaFragment,
) : (LoadingDialog) -> Unit {
    /**
     * The dialog argument is unused, so it stays open while system NFC settings are shown.
     */
    override fun invoke(dialog: LoadingDialog) {
        val intent: Intent = Intent(Settings.ACTION_NFC_SETTINGS)
        fragment.startActivity(intent)
    }

}
