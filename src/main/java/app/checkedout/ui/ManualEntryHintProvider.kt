/*
 * Produces the manual entry hint on each call by filling the libraryName placeholder of a keyed
 * string with the library's full name from the manual checkout view model.
 */
package app.checkedout.ui

import app.barcode.NavigationHelper
import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel

class ManualEntryHintProvider(private val viewModel: ManualCheckoutViewModel) : () -> String {
    override fun invoke(): String {
        return NavigationHelper.formatString(
            viewModel,
            CheckoutStringKey.MANUAL_ENTRY_HINT.key,
            mapOf("libraryName" to viewModel.getLibraryFullName()),
        )
    }
}
