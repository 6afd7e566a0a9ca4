/*
 * Supplies the localized keyboard-icon text for checkout, read by key from the checkout view
 * model.
 */
package app.checkedout.ui

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class KeyboardIconTextLabel(val model: CheckoutViewModel) : Function0<String> {
    override fun invoke() =
        model.getString(CheckoutStringKey.CHECKOUT_KEYBOARD_ICON_TEXT.key)
}
