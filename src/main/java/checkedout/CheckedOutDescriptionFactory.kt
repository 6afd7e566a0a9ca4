package checkedout

import com.selsanex.ui.fragments.checkout.CheckoutViewModel

/**
 * The close button's text: finish once something is checked out, else close.
 */
class CheckedOutDescriptionFactory(private val viewModel: CheckoutViewModel) {
    fun map(count: Int): String =
        if (count > 0) viewModel.feeDisplay.value else viewModel.bibDetailsLoader.value
}
