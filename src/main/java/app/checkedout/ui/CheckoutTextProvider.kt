/*
 * Supplies the stored user display name, empty when none is set.
 */
package app.checkedout.ui

import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class CheckoutTextProvider(val model: CheckoutViewModel) : Function0<String> {

    override fun invoke() = model.sharedPreferenceStorage.userDisplayName.orEmpty()
}
