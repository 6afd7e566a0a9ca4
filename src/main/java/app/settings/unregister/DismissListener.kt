/*
 * Closes the unregister screen when a fragment result carries isDismissed set to true. A missing
 * or false flag leaves it open.
 */
package app.settings.unregister

import android.os.Bundle
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment

class DismissListener(private val fragment: UnregisterAccountFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            fragment.dismissFragment()
        }
    }
}
