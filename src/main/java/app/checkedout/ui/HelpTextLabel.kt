/*
 * Supplies the localized help text, using a settings string key through the checkout view model.
 */
package app.checkedout.ui

import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class HelpTextLabel(val model: CheckoutViewModel) : Function0<String> {
    override fun invoke() = model.getString(SettingsStringKey.HELP.key)
}
