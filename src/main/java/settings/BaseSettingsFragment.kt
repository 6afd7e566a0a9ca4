package settings

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.selsanex.surreypl.R

/**
 * The settings menu's base: what its result handlers call when a screen opened from settings
 * asks for the whole settings flow to close.
 */
abstract class BaseSettingsFragment : Fragment() {

    /** Leaves settings, and any screen over it, for the screen it was opened from; once only. */
    fun dismissSettings() {
        findNavController().popBackStack(R.id.settingsFragment, true)
    }

    /** A dialog opened from settings (feedback sent) was closed with "dismiss": settings closes too. */
    fun onDialogDismissed() {
        dismissSettings()
    }
}
