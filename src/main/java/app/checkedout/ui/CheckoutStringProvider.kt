/*
 * A no-argument function that returns the checkout string, read through the view model on every
 * call.
 */
package app.checkedout.ui

import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import app.strings.CheckoutStringKey

class CheckoutStringProvider(private val viewModel: CheckoutViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.CHECKOUT.key)
}
