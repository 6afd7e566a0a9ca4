/*
 * Relays a fragment result to SettingsFragment and calls onDialogDismissed only for dismissal
 * results.
 */
package settings

import android.os.Bundle
import com.selsanex.ui.fragments.settings.SettingsFragment

internal class DismissedResultListener(val fragment: SettingsFragment): (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        // A missing key reads as false, and requestKey is never checked.
        if (result.getBoolean("isDismissed")) {
            fragment.onDialogDismissed()
        }
    }
}
