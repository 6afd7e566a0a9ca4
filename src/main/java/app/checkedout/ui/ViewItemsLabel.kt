/*
 * Supplies the localized view-items label, read by key from the finish-checkout view model.
 */
package app.checkedout.ui

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel

class ViewItemsLabel(val model: FinishCheckoutViewModel) : Function0<String> {
    override fun invoke(): String {
        return model.getString(CheckoutStringKey.CHECKOUT_VIEW_ITEMS.key)
    }
}
