/*
 * Groups the filters of one category, built from facet data, and lets single filters be toggled in
 * place. from drops unusable facet entries, returns null when none remain, and sorts the rest with
 * preferred filters first.
 */
package com.selsanex.core.datamodels

data class EventsFilterGroup(
    val category: EventsFilterCategory,
    var selectedFilters: Int,
    val filters: List<EventsFilter>
) {

    fun selectedFilterIdentifiers(): List<String> =
        filters.mapNotNull {
            if (it.isSelected) {
                it.id
            } else {
                null
            }
        }

    fun toggleFilter(id: String): Boolean {
        // Only the first filter with the id changes; selectedFilters keeps its construction-time
        // count.
        val filter = filters.find { id == it.id } ?: return false
        filter.isSelected = !filter.isSelected
        return true
    }

    companion object {

        fun from(
            category: EventsFilterCategory,
            facetField: EventFacetField?,
            filterNameMap: Map<String, String?>?,
            preferredFilterIdentifiers: Set<String> = emptySet()
        ): EventsFilterGroup? {
            val groupFilters = facetField?.filters?.mapNotNull { filter ->
                val identifier = filter.value
                val filterName = identifier?.let { filterNameMap?.get(identifier) }
                val filterCount = filter.count ?: 0
                val isSelected = filter.isSelected ?: false
                val isPreferred = identifier in preferredFilterIdentifiers
                // An entry survives only with an id, a name in the map and a count above 0; a null
                // count becomes 0 and drops it.
                if (identifier != null && filterName != null && filterCount > 0) {
                    EventsFilter(identifier, filterName, filterCount, isPreferred, isSelected)
                } else {
                    null
                }
            }
            // selectedFilters starts as the number of entries marked selected in the facet data.
            return groupFilters?.takeUnless { it.isEmpty() }?.let { filters ->
                EventsFilterGroup(
                    category,
                    filters.count { it.isSelected },
                    filters.sorted()
                )
            }
        }
    }
}
