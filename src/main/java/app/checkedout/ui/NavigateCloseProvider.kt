/*
 * Returns the navigate-close label by key from the checkout view model each time it is invoked.
 */
package app.checkedout.ui

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class NavigateCloseProvider(private val viewModel: CheckoutViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.getString(CommonStringKey.NAVIGATE_CLOSE.key)
    }
}
