package app.checkedout.ui

import app.strings.FlashlightStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

/**
 * Looks the text up on every call instead of caching it.
 */
class FlashlightOnLabel(val model: CheckoutViewModel) : Function0<String> {
    override fun invoke(): String {
        return model.getLocalizedString(FlashlightStringKey.FLASHLIGHT_ON.key)
    }
}
