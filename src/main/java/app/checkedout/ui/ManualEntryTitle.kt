package app.checkedout.ui

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel

/**
 * The manual entry screen's title, looked up on each call.
 */
class ManualEntryTitle(private val viewModel: ManualCheckoutViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.MANUAL_ENTRY_TITLE.key)
}
