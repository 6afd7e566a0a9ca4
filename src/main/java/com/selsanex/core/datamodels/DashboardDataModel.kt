package com.selsanex.core.datamodels

/**
 * The events of the dashboard and their filters: {events:{facetFields,pagination},
 * entities:{locations,eventAudiences,eventTypes,places}}.
 */
data class DashboardDataModel(
    val events: DashboardEvents?,
    val entities: DashboardEntities?
)

data class DashboardEvents(
    val facetFields: EventFacetFields?,
    val pagination: Pagination?
)

data class EventFacetFields(
    val branchLocations: EventFacetField?,
    val eventAudiences: EventFacetField?,
    val eventTypes: EventFacetField?
)

data class EventFacetField(
    val filters: List<EventFacetFilter>?
)

data class EventFacetFilter(
    val value: String?,
    val count: Int?,
    val isSelected: Boolean?
)

/**
 * Each map is keyed by id; places are the rooms and spots of the events.
 */
data class DashboardEntities(
    val locations: Map<String, EventOption?>?,
    val eventAudiences: Map<String, EventOption>?,
    val eventTypes: Map<String, EventOption>?,
    val places: Map<String, EventOption>?
)

data class EventOption(
    val id: String?,
    val name: String?
)
