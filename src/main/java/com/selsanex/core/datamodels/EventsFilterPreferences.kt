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

        /**
         * The filters picked in the filter screen's groups, each category's ids in its list. A group lists only
         * the filters with events among the other picks, so an id the model was asked with that its group does
         * not list (a ticked location without events of a picked type) stays picked.
         */
        fun from(model: EventsFilterDataModel): EventsFilterPreferences {
            val asked = model.preferences
            fun picked(category: EventsFilterCategory, askedIds: List<String>?): List<String>? {
                val group = model.groups.firstOrNull { it.category == category } ?: return askedIds
                return group.selectedFilterIdentifiers() + askedIds.orEmpty().filter { id -> group.filters.none { it.id == id } }
            }
            return EventsFilterPreferences(
                locations = picked(EventsFilterCategory.LOCATION, asked?.locations),
                eventTypes = picked(EventsFilterCategory.EVENT_TYPES, asked?.eventTypes),
                audiences = picked(EventsFilterCategory.AUDIENCE, asked?.audiences),
                options = picked(EventsFilterCategory.EVENT_OPTIONS, asked?.options)
            )
        }
    }
}

enum class EventOptionId {
    CANCELLED,
    FEATURED
}
