package app.checkout.errordetail

import android.view.View
import app.ratings.ui.DialogMessage
import app.ui.helpers.showMessageDialog
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment

/**
 * The error screen's details button: the server's message for the failed checkout, in a dialog.
 */
class CheckoutErrorClickListener(private val fragment: CheckoutErrorFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        showMessageDialog(fragment.requireContext(), DialogMessage(fragment.errorDetailTitle, fragment.errorDetails.orEmpty()))
    }
}
