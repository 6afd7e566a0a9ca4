/*
 * A function object that returns, each time it is invoked, the checkout view model's string for
 * the error-detail title key.
 */
package app.checkedout.ui

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class ErrorDetailLookup(private val model: CheckoutViewModel) : () -> Any? {

    override fun invoke(): Any? {
        val key = CheckoutStringKey.CHECKOUT_ERROR_DETAIL_TITLE.getKey()
        return model.getString(key)
    }

}
