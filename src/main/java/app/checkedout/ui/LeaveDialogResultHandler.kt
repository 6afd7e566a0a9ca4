/*
 * Re-enables the checkout scan button when the leave dialog reports false; a true result changes
 * nothing.
 */
package app.checkedout.ui

import com.selsanex.ui.fragments.checkout.CheckoutFragment

class LeaveDialogResultHandler(private val fragment: CheckoutFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // The value must be a Boolean, or this cast throws ClassCastException.
        val isCancelled = value as Boolean
        if (!isCancelled) {
            fragment.checkoutViewModel.updateScanButtonEnabled(true)
        }
    }
}
