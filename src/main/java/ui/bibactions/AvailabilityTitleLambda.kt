/*
 * On each call, builds the availability-location accessibility text, filling its title placeholder
 * with the bib title, or an empty string when no bib data is set.
 */
package ui.bibactions

import app.barcode.NavigationHelper
import app.strings.SearchStringKey
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel

class AvailabilityTitleLambda(private val viewModel: BibActionViewModel) : () -> Any? {
    override fun invoke(): Any? = NavigationHelper.formatString(
        viewModel.stringProvider,
        SearchStringKey.AVAILABILITY_LOCATION_ACCESSIBILITY_TEXT.key,
        mapOf("title" to (viewModel.searchBibData?.title ?: ""))
    )
}
