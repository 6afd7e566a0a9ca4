/*
 * Zero-argument function returning the localized check-out-item string from the view model on each
 * call.
 */
package ui.bibactions

import app.strings.CheckoutStringKey
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel

class CheckoutItemLambda(private val viewModel: BibActionViewModel) : () -> Any? {
    override fun invoke(): Any? = viewModel.stringProvider.getString(CheckoutStringKey.CHECKOUT_ITEM.key)
}
