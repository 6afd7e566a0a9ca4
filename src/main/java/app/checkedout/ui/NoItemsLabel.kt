/*
 * Supplies the localized no-items string, read by key from the checkout view model.
 */
package app.checkedout.ui

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class NoItemsLabel(val model: CheckoutViewModel) : Function0<String> {
    override fun invoke(): String {
        return model.getString(CheckoutStringKey.NO_ITEMS.key)
    }
}
