/*
 * Supplies the localized scan help text, read by key from the checkout view model.
 */
package app.checkedout.ui

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class ScanHelpTextLabel(val model: CheckoutViewModel) : Function0<String> {
    override fun invoke() = model.getString(CheckoutStringKey.CHECKOUT_SCAN_HELP_TEXT.key)
}
