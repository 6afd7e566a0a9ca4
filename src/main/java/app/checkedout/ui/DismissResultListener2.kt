package app.checkedout.ui

import android.os.Bundle
import com.selsanex.ui.fragments.checkout.CheckoutFragment

/**
 * Wrap bundle result listener to dismiss fragment.
 */
class DismissResultListener2(val fragment: CheckoutFragment) : Function2<String, Bundle, Unit> {
    /**
     * The key argument is ignored; a bundle without "isDismissed" leaves the fragment open.
     */
    override fun invoke(key: String, bundle: Bundle) {
        // Default to not dismissed.
        if (bundle.getBoolean("isDismissed", false)) {
            val f = fragment
            f.onDismissed()
        }
    }
}
