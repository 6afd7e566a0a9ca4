/*
 * Opens the checked-out items list for the manual presenter when the item count is tapped. With no
 * items or no bound view model, the tap does nothing.
 */
package app.checkedout.ui

import android.view.View
import app.databinding.CheckoutFragmentBinding
import com.selsanex.helpers.Presenter

class ItemCountClickHandler(
    private val binding: CheckoutFragmentBinding,
    private val fragment: ManualCheckoutFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if ((binding.checkoutViewModel?.getCheckedOutCount() ?: 0) > 0) {
            fragment.resetAndShow(CheckedOutItemsFragment.newInstance(Presenter.MANUAL_CHECKOUT))
        }
    }
}
