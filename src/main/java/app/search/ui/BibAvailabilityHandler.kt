/*
 * Opens the availability details for one bib. When invoked with a bib id, it marks the fragment's
 * search as active and records the source as AVAILABILITY_BY_LOCATION. It then builds an action
 * for the BIB_AVAILABILITY flow that carries the id under "bibId" and navigates from the fragment.
 */
package app.search.ui

import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.barcode.NavigationHelper
import dashboard.AppSwitcherHelper
import strings.BibAvailabilityStringKey

class BibAvailabilityHandler(private val fragment: SearchFragment) : (String) -> Unit {
    override fun invoke(bibId: String) {
        fragment.isSearchActive = true
        fragment.searchViewModel.searchSource = SearchSource.AVAILABILITY_BY_LOCATION
        val action = AppSwitcherHelper.create(
            BibAvailabilityStringKey.BIB_AVAILABILITY_DETAILS.key,
            NavigationFlow.BIB_AVAILABILITY,
            Presenter.SEARCH,
            Arguments(hashMapOf("bibId" to bibId))
        )
        NavigationHelper.navigate(fragment, action)
    }
}
