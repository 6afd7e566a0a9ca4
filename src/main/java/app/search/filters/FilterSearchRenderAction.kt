/*
 * A callable that, when run, sets the filter view model's UI state to Loading and then records a
 * finished filters-search render event through that view model's tracker, tagged as a native
 * event.
 */
package app.search.filters

import app.analytics.AnalyticsScreen
import app.analytics.EventSource
import app.analytics.AnalyticsEvent2 as EventStatus
import app.analytics.SearchEventType
import app.analytics.track

class FilterSearchRenderAction(
    private val viewModel: SearchFiltersSheet
) : () -> Unit {
    override fun invoke() {
        viewModel.filterViewModel.mutableUiState.value = ViewState.Loading
        viewModel.filterViewModel.tracker.run {
            track(
                screen = AnalyticsScreen.FILTER_SEARCH,
                eventType = SearchEventType.FILTERS_SEARCH_RENDER,
                status = EventStatus.FINISH,
                eventSource = EventSource.NATIVE,
            )
        }
    }
}
