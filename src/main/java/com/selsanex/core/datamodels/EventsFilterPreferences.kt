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

        /** The filters picked in the filter screen's groups, each category's ids in its list. */
        fun from(model: EventsFilterDataModel): EventsFilterPreferences {
            fun picked(category: EventsFilterCategory) =
                model.groups.firstOrNull { it.category == category }?.selectedFilterIdentifiers()
            return EventsFilterPreferences(
                locations = picked(EventsFilterCategory.LOCATION),
                eventTypes = picked(EventsFilterCategory.EVENT_TYPES),
                audiences = picked(EventsFilterCategory.AUDIENCE),
                options = picked(EventsFilterCategory.EVENT_OPTIONS)
            )
        }
    }
}

enum class EventOptionId {
    CANCELLED,
    FEATURED
}
