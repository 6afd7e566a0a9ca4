package app.checkedout.ui

import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel

class CheckoutMessageText(private val viewModel: DisplayCheckedOutItemsViewModel) : () -> String {
    /**
     * The signed-in account's name, the toolbar's initials are made from; empty when unknown.
     */
    override fun invoke(): String = viewModel.sharedPreferenceStorage.userDisplayName.orEmpty()
}
