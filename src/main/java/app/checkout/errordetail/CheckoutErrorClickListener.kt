package app.checkout.errordetail

import android.view.View
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment

/**
 * The error screen's details button: the server's message for the failed checkout, on the details screen.
 */
class CheckoutErrorClickListener(private val fragment: CheckoutErrorFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        CheckoutErrorDetailFragment.newInstance(fragment.errorDetails).show(fragment.childFragmentManager, null)
    }
}
