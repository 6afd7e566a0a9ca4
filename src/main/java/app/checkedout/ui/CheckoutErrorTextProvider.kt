/*
 * A no-argument function that returns the checkout view's error text, read through the view model
 * on every call.
 */
package app.checkedout.ui

import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import app.strings.CheckoutStringKey

class CheckoutErrorTextProvider(private val viewModel: CheckoutViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.CHECKOUT_VIEW_ERROR_TEXT.key)
}
