/*
 * On each call, returns the check-out-bib string, with the title from the bib data and the name
 * from the stored user display name, each empty when missing.
 */
package ui.bibactions

import app.barcode.NavigationHelper
import app.strings.CheckoutStringKey
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel

class CheckoutBibLambda(private val viewModel: BibActionViewModel) : () -> Any? {
    override fun invoke(): Any? = NavigationHelper.formatString(
        viewModel.stringProvider,
        CheckoutStringKey.CHECKOUT_BIB.key,
        mapOf(
            "title" to (viewModel.searchBibData?.title ?: ""),
            "name" to (viewModel.sharedPreferenceStorage.userDisplayName ?: "")
        )
    )
}
