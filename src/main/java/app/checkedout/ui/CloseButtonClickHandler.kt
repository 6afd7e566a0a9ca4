/*
 * Handles the close button of manual checkout. With items checked out, it opens the finish screen
 * for the manual presenter; otherwise it dismisses the dialog.
 */
package app.checkedout.ui

import android.view.View
import app.databinding.CheckoutFragmentBinding
import com.selsanex.helpers.Presenter

class CloseButtonClickHandler(
    private val binding: CheckoutFragmentBinding,
    private val fragment: ManualCheckoutFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // An unbound view model counts as zero, so the click falls through to dismiss.
        if ((binding.checkoutViewModel?.getCheckedOutCount() ?: 0) > 0) {
            fragment.resetAndShow(CheckoutFinishFragment.newInstance(Presenter.MANUAL_CHECKOUT))
        } else {
            fragment.dismiss()
        }
    }
}
