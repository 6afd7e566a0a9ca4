/*
 * Opens the search filters sheet. It first records a filter-search render start event. It then
 * builds the sheet with the search presenter in its arguments and shows it. A new sheet instance
 * is created on each invocation.
 */
package app.search.ui

import android.os.Bundle
import app.analytics.AnalyticsEvent2 as AnalyticsEvent
import app.analytics.AnalyticsScreen
import app.analytics.EventSource
import app.analytics.SearchEventType
import app.search.filters.SearchFiltersSheet
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class OpenFiltersSheetLambda(private val fragment: SearchFragment) : () -> Unit{
    override fun invoke() {
        // Tracking runs before the sheet is built, so the start event is recorded even if showing
        // the sheet throws.
        fragment.searchViewModel.analyticsTracker.track(
            screen = AnalyticsScreen.FILTER_SEARCH,
            type = SearchEventType.FILTERS_SEARCH_RENDER,
            stage = AnalyticsEvent.START,
            source = EventSource.NATIVE
        )
        val presenter = Presenter.SEARCH
        val sheet = SearchFiltersSheet()
        val bundle = Bundle().apply {
            // Presenter is stored as a Serializable under this key, so the reader of the sheet's
            // arguments must use the same key string.
            putSerializable("presenter", presenter)
        }
        sheet.arguments = bundle
        // Shown on the search screen's own fragment manager (the sheet reads its view model there), with no tag.
        sheet.show(fragment.childFragmentManager, null)
    }
}
