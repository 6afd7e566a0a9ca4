package settings

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The settings menu's base: what its result handlers call when a screen opened from settings
 * asks for the whole settings flow to close.
 */
abstract class BaseSettingsFragment : Fragment() {

    /** Leaves settings for the screen it was opened from. */
    fun dismissSettings() {
        findNavController().popBackStack()
    }

    /** A dialog opened from settings (feedback sent) was closed with "dismiss": settings closes too. */
    fun onDialogDismissed() {
        dismissSettings()
    }
}
