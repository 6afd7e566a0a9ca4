/*
 * Builds the event filter screen's model from dashboard facet data and tracks which filters are
 * selected. from assembles location, audience and event-type groups through
 * EventsFilterGroup.from, then appends an event-options group built from dashboard options and
 * stored preferences. The model keeps the result count. toggleFilter and selectedFilterCount both
 * work on the mutable isSelected flags of the shared filter objects, so toggles show up in later
 * counts.
 */
package com.selsanex.core.datamodels

import app.barcode.NavigationHelper
import app.localization.LocalizedStrings
import java.util.Locale

data class EventsFilterDataModel(
    val groups: List<EventsFilterGroup>,
    val resultCount: Int
) {

    /** The filters the events were asked with (the stored ones, or the defaults); set by the filter screen. */
    var preferences: EventsFilterPreferences? = null

    /**
     * Counts isSelected flags rather than each group's selectedFilters field, so toggles are
     * reflected; e.g. groups with 2 and 1 selected give 3.
     */
    fun selectedFilterCount(): Int =
        groups.fold(0) { result, group ->
            result + group.selectedFilterIdentifiers().size
        }

    /**
     * Only the first group with the category is tried; false means no such group or no filter with
     * that id.
     */
    fun toggleFilter(filterId: String, category: EventsFilterCategory): Boolean {
        for (group in groups) {
            if (group.category == category) {
                return group.toggleFilter(filterId)
            }
        }
        return false
    }

    companion object {

        fun from(
            dashboardDataModel: DashboardDataModel,
            preferredLocationIdentifiers: Set<String>,
            eventsFilterPreferences: EventsFilterPreferences?,
            stringsDataSource: LocalizedStrings?,
            localizedMessages: Map<String, String>?
        ): EventsFilterDataModel? {
            // A missing events object or missing facet data yields no groups, and the model
            // becomes null.
            val eventFacets = dashboardDataModel.events?.facetFields
            var filterGroups = if (eventFacets != null) {
                listOf(
                    EventsFilterGroup.from(
                        EventsFilterCategory.LOCATION,
                        eventFacets.branchLocations,
                        dashboardDataModel.entities?.locations?.mapValues { it.value?.name },
                        preferredLocationIdentifiers
                    ),
                    EventsFilterGroup.from(
                        EventsFilterCategory.AUDIENCE,
                        eventFacets.eventAudiences,
                        dashboardDataModel.entities?.eventAudiences?.mapValues { it.value.name }
                    ),
                    EventsFilterGroup.from(
                        EventsFilterCategory.EVENT_TYPES,
                        eventFacets.eventTypes,
                        dashboardDataModel.entities?.eventTypes?.mapValues { it.value.name }
                    )
                )
            } else {
                null
            }?.filterNotNull().orEmpty()

            // filterNotNull removed location, audience and type groups that had no usable filters;
            // if all three vanish, no model is built even though an options group could exist.
            if (filterGroups.isEmpty()) {
                return null
            }

            // The options group is always added last, even with an empty filter list.
            filterGroups = filterGroups.plus(
                createEventOptionsGroup(
                    dashboardDataModel,
                    eventsFilterPreferences,
                    stringsDataSource,
                    localizedMessages
                )
            )

            // Result count falls back to 0 when pagination data is absent.
            return EventsFilterDataModel(
                filterGroups.orEmpty(),
                dashboardDataModel.events?.pagination?.count ?: 0
            )
        }

        private fun createEventOptionsGroup(
            dashboardDataModel: DashboardDataModel,
            eventsFilterPreferences: EventsFilterPreferences?,
            stringsDataSource: LocalizedStrings?,
            localizedMessages: Map<String, String>?
        ): EventsFilterGroup {
            // Options whose id is neither CANCELLED nor FEATURED become null and are dropped.
            val eventOptions = dashboardDataModel.mapToData().options.orEmpty()
                .mapNotNull {
                    getEventOptionFilter(
                        eventsFilterPreferences,
                        stringsDataSource,
                        localizedMessages,
                        it.key,
                        it.value
                    )
                }
            // The selected count is the number of stored option identifiers, or 0 when none are
            // stored.
            return EventsFilterGroup(
                EventsFilterCategory.EVENT_OPTIONS,
                eventsFilterPreferences?.options?.size ?: 0,
                eventOptions.toList()
            )
        }

        private fun getEventOptionFilter(
            eventsFilterPreferences: EventsFilterPreferences?,
            stringsDataSource: LocalizedStrings?,
            localizedMessages: Map<String, String>?,
            identifier: String,
            eventOption: EventOption
        ): EventsFilter? {
            // getValue throws if the map lacks the key; a null map leaves both labels null, and
            // they later become empty strings. Only the cancelled label is lowercased, using the
            // root locale.
            val cancelled = localizedMessages?.getValue("cancelled")
                ?.lowercase(Locale.ROOT)
            val featured = localizedMessages?.getValue("featured")
            val savedFilters = eventsFilterPreferences?.options
            // Each option starts selected when its identifier appears among the stored options.
            return when (eventOption.id) {
                EventOptionId.CANCELLED -> {
                    createEventFilter(
                        stringsDataSource,
                        identifier,
                        eventOption,
                        cancelled.orEmpty(),
                        identifier in savedFilters.orEmpty()
                    )
                }

                EventOptionId.FEATURED -> {
                    createEventFilter(
                        stringsDataSource,
                        identifier,
                        eventOption,
                        featured.orEmpty(),
                        identifier in savedFilters.orEmpty()
                    )
                }

                else -> {
                    null
                }
            }
        }

        /**
         * The name comes from the option's template key with the label in its option placeholder,
         * or is empty without a strings source; count is 0 and the filter is not preferred.
         */
        private fun createEventFilter(
            stringsDataSource: LocalizedStrings?,
            id: String,
            eventOption: EventOption,
            option: String,
            isSelected: Boolean = false
        ): EventsFilter = EventsFilter(
            id,
            stringsDataSource?.let { NavigationHelper.formatString(
                it, eventOption.name.key,
                mapOf("option" to option)
            ) }.orEmpty(),
            0,
            false,
            isSelected
        )
    }
}
