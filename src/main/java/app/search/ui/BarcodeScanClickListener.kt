/*
 * Click handler that starts barcode scanning from the search screen. It logs the start of the
 * barcode screen render in analytics as a native event. It then marks the view model's search
 * source as the barcode scanner and navigates to the scanner with no transition.
 */
package app.search.ui

import android.view.View
import app.analytics.AnalyticsEventStage
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventSource
import app.analytics.SearchEventType
import app.barcode.NavigationHelper
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class BarcodeScanClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        with(fragment) {
            AnalyticsTracker.track(
                searchViewModel.analyticsTracker,
                AnalyticsScreen.SEARCH_BARCODE,
                SearchEventType.SEARCH_BARCODE_RENDER,
                AnalyticsEventStage.START,
                EventSource.NATIVE
            )
            searchViewModel.searchSource = SearchSource.BARCODE_SCANNER
            // Inside with, this is the fragment, so navigation starts from the search fragment
            // itself.
            NavigationHelper.navigate(
                this,
                ToBarcodeScanner(Presenter.SEARCH, NavigationTransition.NONE)
            )
        }
    }
}
