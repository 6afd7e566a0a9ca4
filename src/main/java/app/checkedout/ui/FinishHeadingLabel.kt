/*
 * Supplies the localized finish heading; unlike the other label providers here, its result is
 * nullable.
 */
package app.checkedout.ui

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel

class FinishHeadingLabel(val model: FinishCheckoutViewModel) : Function0<String?> {
    override fun invoke(): String? {
        return model.getString(CheckoutStringKey.CHECKOUT_FINISH_HEADING.key)
    }
}
