package app.checkedout.ui

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel

class SolvoNiaEnabled(private val viewModel: DisplayCheckedOutItemsViewModel) : () -> Boolean {
    /**
     * Only the RFID_CHECKOUT flag decides: with it the list shows the RFID session's items.
     */
    override fun invoke(): Boolean = viewModel.featureProvider.isFeatureEnabled(LibraryFeature.RFID_CHECKOUT)
}
