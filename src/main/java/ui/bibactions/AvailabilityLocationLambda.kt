/*
 * Zero-argument function that returns the localized availability-location string from the view
 * model on every call.
 */
package ui.bibactions

import app.strings.SearchStringKey
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel

class AvailabilityLocationLambda(private val viewModel: BibActionViewModel) : () -> Any? {
    override fun invoke(): Any? = viewModel.stringProvider.getString(SearchStringKey.AVAILABILITY_LOCATION.key)
}
