package checkout

import android.view.View
import com.selsanex.ui.fragments.checkout.CheckoutFragment

/**
 * The close button leaves checkout as back does: with items checked out it asks first and then
 * shows the finish summary, without items it closes.
 */
class CloseButtonAction(private val fragment: CheckoutFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dialog?.onBackPressed()
    }
}
