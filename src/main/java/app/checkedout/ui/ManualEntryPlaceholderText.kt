package app.checkedout.ui

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel

/**
 * The placeholder of the manual entry field, looked up on each call.
 */
class ManualEntryPlaceholderText(private val viewModel: ManualCheckoutViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.MANUAL_ENTRY_PLACEHOLDER_TEXT.key)
}
