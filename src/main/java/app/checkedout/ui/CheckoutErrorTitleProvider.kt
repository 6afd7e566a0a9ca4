/*
 * Returns the checkout error title by key from the view model, fetched anew each time it is
 * invoked.
 */
package app.checkedout.ui

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class CheckoutErrorTitleProvider(private val viewModel: CheckoutViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.getString(CheckoutStringKey.CHECKOUT_ERROR_TITLE.key)
    }
}
