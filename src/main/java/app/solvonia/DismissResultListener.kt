/*
 * Fragment result listener that calls onDismissed only when "isDismissed" is true; a missing key
 * reads false, and the request key is ignored.
 */
package app.solvonia

import android.os.Bundle
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaFragment

class DismissResultListener(
    private val fragment: SolvoNiaFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            fragment.onDismissed()
        }
    }

}
