/*
 * Supplies the tag-not-matched checkout text as a string lambda, read through the view model's
 * getString on each call.
 */
package app.solvonia

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaViewModel

class TagNotMatchedText(
    private val viewModel: SolvoNiaViewModel,
) : () -> String {
    override fun invoke(): String {
        return viewModel.getString(CheckoutStringKey.CHECKOUT_TAG_NOT_MATCHED_TEXT.key)
    }
}
