/*
 * Result listener that reruns the fragment's onResume only when the bundle's isDismissed flag is
 * true; a missing flag reads as false.
 */
package app.eltevo

import android.os.Bundle
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoFragment

internal class DismissResultListener(private val fragment: ElteVoFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            fragment.onResume()
        }
    }
}
