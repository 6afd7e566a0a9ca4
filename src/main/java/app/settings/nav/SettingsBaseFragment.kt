package app.settings.nav

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A settings page shown as a full-screen dialog destination: the page makes its own dialog.
 */
abstract class SettingsBaseFragment : DialogFragment() {

    abstract fun onCreateDialog(): Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = onCreateDialog()
}
