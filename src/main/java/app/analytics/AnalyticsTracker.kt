package app.analytics

import com.bc.analytics.AnalyticsManager
import javax.inject.Inject

/**
 * Times how long a screen takes to show: each stage of a render is sent to analytics as the
 * property "screen.event" with the value "stage/source", e.g. "SEARCH.SEARCH_RENDER" = "START/NATIVE".
 */
class AnalyticsTracker @Inject constructor(private val analyticsManager: AnalyticsManager) {

    fun logEvent(screen: AnalyticsScreen, type: SearchEventType, stage: AnalyticsEventStage, source: EventSource) =
        analyticsManager.log("${screen.name}.${type.name}", "${stage.name}/${source.name}")

    fun track(screen: AnalyticsScreen, eventType: SearchEventType, action: AnalyticsEventStage, source: EventSource) =
        logEvent(screen, eventType, action, source)

    companion object {
        @JvmStatic
        fun trackEvent(tracker: AnalyticsTracker, screen: AnalyticsScreen, type: SearchEventType, stage: AnalyticsEventStage, source: EventSource) =
            tracker.logEvent(screen, type, stage, source)
    }
}

/** The screens whose render is timed. */
enum class AnalyticsScreen { SEARCH, FILTER_SEARCH, SEARCH_BARCODE }

/** What is being timed on a screen. */
enum class SearchEventType { SEARCH_RENDER, FILTERS_SEARCH_RENDER, APPLY_LOCATION_FILTERS, SEARCH_BARCODE_RENDER }

/** The start or the end of a timed render. */
enum class AnalyticsEventStage { START, FINISH }

/** Where the screen is drawn. */
enum class EventSource { NATIVE, WEB }
