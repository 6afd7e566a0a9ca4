/*
 * Builds the checkout error message on each call by filling the libraryName placeholder of a keyed
 * string with the library's full name from the checkout view model.
 */
package app.checkedout.ui

import app.barcode.NavigationHelper
import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class CheckoutErrorMessageProvider(private val viewModel: CheckoutViewModel) : () -> String {
    override fun invoke(): String {
        return NavigationHelper.formatString(
            viewModel,
            CheckoutStringKey.CHECKOUT_ERROR_MESSAGE.key,
            mapOf("libraryName" to viewModel.getLibraryFullName()),
        )
    }
}
