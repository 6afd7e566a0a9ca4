/*
 * Supplies the localized done-button label, read by key from the finish-checkout view model.
 */
package app.checkedout.ui

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel

class DoneButtonLabel(val model: FinishCheckoutViewModel) : Function0<String> {
    override fun invoke() = model.getString(CommonStringKey.DONE.key)
}
