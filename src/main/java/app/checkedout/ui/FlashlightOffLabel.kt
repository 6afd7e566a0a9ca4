package app.checkedout.ui

import app.strings.BarcodeStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

/**
 * The torch item's label while the torch is off, looked up on each call.
 */
class FlashlightOffLabel(private val viewModel: CheckoutViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(BarcodeStringKey.FLASHLIGHT_OFF.key)
}
