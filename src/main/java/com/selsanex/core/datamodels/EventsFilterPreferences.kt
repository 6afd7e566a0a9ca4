package com.selsanex.core.datamodels

/**
 * The event filters the user picked: ids of locations, event types, audiences and options
 * (EventOptionId names).
 */
data class EventsFilterPreferences(
    val locations: List<String>? = null,
    val eventTypes: List<String>? = null,
    val audiences: List<String>? = null,
    val options: List<String>? = null
) {
    companion object {
        /** No filter picked: every event is shown. */
        fun clear() = EventsFilterPreferences()
    }
}

enum class EventOptionId {
    CANCELLED,
    FEATURED
}
