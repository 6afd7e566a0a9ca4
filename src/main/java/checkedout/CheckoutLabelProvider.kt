package checkedout

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

/**
 * The label of the check-out action, looked up on each call.
 */
class CheckoutLabelProvider(private val viewModel: CheckoutViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.CHECKOUT_ITEM.key)
}
