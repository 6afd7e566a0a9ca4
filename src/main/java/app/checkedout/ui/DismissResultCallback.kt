/*
 * Result listener that calls onDismissed on the checkout fragment when the result bundle reports
 * dismissal.
 */
package app.checkedout.ui

import android.os.Bundle
import com.selsanex.ui.fragments.checkout.CheckoutFragment

/**
 * Wrap bundle result listener to dismiss fragment.
 */
class DismissResultCallback(val fragment: CheckoutFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        // The request key is not checked; only the flag matters.
        if (bundle.getBoolean("isDismissed", false)) {
            fragment.onDismissed()
        }
    }
}
