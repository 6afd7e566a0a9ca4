package com.selsanex.core.datamodels

import app.strings.HomeKey
import com.google.gson.annotations.SerializedName

/**
 * The dashboard: new titles per format, events and their filters, staff lists and the entities
 * they name by id: {explore:{books,audiobooks,movies}, events:{results,facetFields,pagination},
 * lists:{items}, entities:{bibs,events,lists,locations,eventAudiences,eventTypes,places}}.
 */
data class DashboardDataModel(
    val explore: DashboardExplore? = null,
    val events: DashboardEvents?,
    val lists: Lists? = null,
    val entities: DashboardEntities?,
    val systemMessagesList: List<SystemMessageData>? = null
) : Mappable<DashboardDataModel> {

    /** The cancelled and featured event options, keyed by their ids. */
    val options: Map<String, EventOption>
        get() = EventOptionId.values().associate { it.name to EventOption(it, HomeKey.valueOf("${it.name}_TITLE")) }

    override fun isValid() = true

    override fun mapToData() = this
}

/** An event option the filters offer: its id and the key of its label. */
data class EventOption(val id: EventOptionId, val name: HomeKey)

/** The newest titles of each format group. */
data class DashboardExplore(
    val books: DashboardResult?,
    val audiobooks: DashboardResult?,
    val movies: DashboardResult?
)

/** The ids of one group's titles, its paging and the search that lists all of them. */
data class DashboardResult(
    val results: List<String>?,
    val pagination: Pagination?,
    @SerializedName("searchParams") val searchParamsMap: Map<String, String>?
)

data class DashboardEvents(
    val results: List<String>? = null,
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
    val bibs: Map<String, BibsData>? = null,
    val events: Map<String, EventEntityDataModel>? = null,
    val lists: Map<Long, StaffListData>? = null,
    val locations: Map<String, NamedEntity?>?,
    val eventAudiences: Map<String, NamedEntity>?,
    val eventTypes: Map<String, NamedEntity>?,
    val places: Map<String, Place>?
)

/** A location, audience or event type: its id and name. */
data class NamedEntity(
    val id: String?,
    val name: String?
)
