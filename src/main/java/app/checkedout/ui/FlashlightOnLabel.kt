/*
 * Supplies the localized flashlight-on string, read by key from the checkout view model.
 */
package app.checkedout.ui

import app.strings.BarcodeStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class FlashlightOnLabel(val model: CheckoutViewModel) : Function0<String> {
    override fun invoke(): String {
        return model.getString(BarcodeStringKey.FLASHLIGHT_ON.key)
    }
}
