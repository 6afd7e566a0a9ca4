package app.analytics

/** Logs one event through the tracker, under the argument names the filter sheet's callers use. */
fun AnalyticsTracker.track(
    screen: AnalyticsScreen,
    eventType: SearchEventType,
    status: AnalyticsEvent2,
    eventSource: EventSource,
) = logEvent(screen, eventType, status, eventSource)
