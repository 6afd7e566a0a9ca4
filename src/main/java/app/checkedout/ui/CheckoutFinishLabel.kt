package app.checkedout.ui

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

/**
 * The finish button's text, looked up on each call.
 */
class CheckoutFinishLabel(private val viewModel: CheckoutViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.CHECKOUT_FINISH_TEXT.key)
}
