/*
 * Closes Settings through the fragment when the bundle's "isDismissed" flag is true; a missing or
 * false flag leaves it open.
 */
package settings

import android.os.Bundle
import com.selsanex.ui.fragments.settings.SettingsFragment

class DismissedHandlerSecond(
    private val fragment: SettingsFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(_request_key: String, bundle: Bundle) {
        if (!bundle.getBoolean("isDismissed")) {
            return
        }
        fragment.dismissSettings()
    }
}
