package checkout

import android.view.View
import app.checkedout.ui.CheckedOutItemsFragment
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.checkout.CheckoutFragment

/**
 * The item count button opens the list of this visit's items, once there is at least one.
 */
class ItemsCountButtonAction(private val fragment: CheckoutFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.checkoutViewModel.getCheckedOutCount() > 0) {
            fragment.showDialog(CheckedOutItemsFragment.newInstance(Presenter.BARCODE_CHECKOUT))
        }
    }
}
