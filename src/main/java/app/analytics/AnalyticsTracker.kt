package app.analytics

import com.bc.analytics.AnalyticsManager
import javax.inject.Inject

/** The screens whose render and filter steps are reported. */
enum class AnalyticsScreen {
    HOME, FILTER_EVENTS, SEARCH, FILTER_SEARCH, SEARCH_BARCODE, LOCATIONS, FILTER_LOCATION, LOCATION_DETAIL,
    CHECKOUT, WEB, WEBVIEW_TO_NATIVE, MY_BORROWING
}

/** What a screen reports: its render or the application of its filters. */
enum class SearchEventType {
    HOME_RENDER, FILTERS_EVENTS_RENDER, APPLY_EVENTS_FILTERS, SEARCH_RENDER, FILTERS_SEARCH_RENDER,
    SEARCH_BARCODE_RENDER, LOCATION_RENDER, FILTERS_LOCATION_RENDER, APPLY_LOCATION_FILTERS, LOCATION_DETAIL_RENDER,
    CHECKOUT_RENDER, WEB_RENDER, WEBVIEW_TO_NATIVE_RENDER, MY_BORROWING_RENDER
}

/** The start or the end of a reported step. */
enum class AnalyticsEvent2 { START, FINISH }

typealias AnalyticsEventStage = AnalyticsEvent2

/** Where the reported screen is drawn. */
enum class EventSource { NATIVE, WEB, WEB_TO_NATIVE }

/**
 * Times how long a screen takes to show: each stage of a render is sent to analytics as the user
 * property named by the event (which names its screen) with the value "stage/source", e.g.
 * "SEARCH_RENDER" = "START/NATIVE"; a user property's name is at most 24 letters, digits or "_".
 */
class AnalyticsTracker @Inject constructor(private val analyticsManager: AnalyticsManager) {

    fun logEvent(screen: AnalyticsScreen, type: SearchEventType, stage: AnalyticsEvent2, source: EventSource) =
        analyticsManager.log(type.name, "${stage.name}/${source.name}")

    fun track(screen: AnalyticsScreen, type: SearchEventType, stage: AnalyticsEvent2, source: EventSource) =
        logEvent(screen, type, stage, source)

    fun trackEvent(screen: AnalyticsScreen, type: SearchEventType, stage: AnalyticsEvent2, source: EventSource) =
        logEvent(screen, type, stage, source)

    companion object {
        @JvmStatic
        fun track(tracker: AnalyticsTracker, screen: AnalyticsScreen, type: SearchEventType, stage: AnalyticsEvent2, source: EventSource) =
            tracker.logEvent(screen, type, stage, source)

        @JvmStatic
        fun trackEvent(tracker: AnalyticsTracker, screen: AnalyticsScreen, type: SearchEventType, stage: AnalyticsEvent2, source: EventSource) =
            tracker.logEvent(screen, type, stage, source)
    }
}
