package app.analytics

import com.bc.analytics.AnalyticsManager
import javax.inject.Inject

/** The screens whose render and filter steps are reported. */
enum class AnalyticsScreen { LOCATIONS, FILTER_LOCATION, LOCATION_DETAIL }

/** What a screen reports: its render or the application of its filters. */
enum class SearchEventType { LOCATION_RENDER, FILTERS_LOCATION_RENDER, APPLY_LOCATION_FILTERS, LOCATION_DETAIL_RENDER }

/** The step of a reported event. */
enum class AnalyticsEvent2 { START, FINISH }

/** Where the reported screen is drawn. */
enum class EventSource { NATIVE }

/**
 * Reports the start and finish of a screen's render or filter step to the analytics engine, as
 * the event type with the screen, step and source.
 */
class AnalyticsTracker @Inject constructor(private val analyticsManager: AnalyticsManager) {

    fun track(screen: AnalyticsScreen, type: SearchEventType, phase: AnalyticsEvent2, source: EventSource) {
        analyticsManager.log(type.name.lowercase(), "${screen.name.lowercase()}:${phase.name.lowercase()}:${source.name.lowercase()}")
    }

    companion object {
        @JvmStatic
        fun track(tracker: AnalyticsTracker, screen: AnalyticsScreen, type: SearchEventType, phase: AnalyticsEvent2, source: EventSource) =
            tracker.track(screen, type, phase, source)
    }
}
