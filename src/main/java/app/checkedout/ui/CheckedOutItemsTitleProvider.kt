/*
 * Supplies the checked-out items title as a string function, looking it up by key through the view
 * model on each call.
 */
package app.checkedout.ui

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel

class CheckedOutItemsTitleProvider(private val viewModel: DisplayCheckedOutItemsViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.getString(CheckoutStringKey.CHECKOUT_ITEM_CHECKED_OUT_TITLE.key)
    }
}
