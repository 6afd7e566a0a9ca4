package app.checkedout.ui

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

/**
 * The title of an item that could not be checked out, looked up on each call.
 */
class CheckoutSecurityErrorTitle(private val viewModel: CheckoutViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_TITLE.key)
}
