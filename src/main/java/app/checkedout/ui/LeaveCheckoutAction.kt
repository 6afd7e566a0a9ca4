package app.checkedout.ui

import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.checkout.CheckoutFragment

/**
 * Finish in the leave-checkout question: the finish summary opens over the scanner.
 */
class LeaveCheckoutAction(private val fragment: CheckoutFragment) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.showDialog(CheckoutFinishFragment.newInstance(Presenter.BARCODE_CHECKOUT))
    }
}

/**
 * Cancel in the leave-checkout question: the dialog just closes and checkout goes on.
 */
object CancelLeaveAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) = Unit
}
