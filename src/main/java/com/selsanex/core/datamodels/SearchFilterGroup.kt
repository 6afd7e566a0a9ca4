/*
 * Builds display groups of search filters for one category and tracks which filters are selected.
 * The companion's from() turns a category's FieldFilter list into either a FlattenedGroup that
 * holds filters directly or a NestedGroup whose FlattenedGroup subgroups follow the category's
 * availableSubgroups. Display names come from gatewayMessages, or from the localized strings for
 * SORT_BY. After a group is built, toggleFilter flips the isSelected flags on its SearchFilter
 * objects and selectedFilters reads them back.
 */
package com.selsanex.core.datamodels

import app.localization.LocalizedStrings
import app.util.StringUtils

/**
 * totalApplied is fixed when the group is built; toggleFilter never updates it.
 */
sealed class SearchFilterGroup(
    val id: String, val name: String,
    val category: SearchFilterCategory,
    val totalApplied: Int,
) {
    class FlattenedGroup(
        id: String, name: String, category: SearchFilterCategory, totalApplied: Int,
        val filters: List<SearchFilter>,
    ) : SearchFilterGroup(id, name, category, totalApplied)

    class NestedGroup(
        id: String, name: String, category: SearchFilterCategory, totalApplied: Int,
        val subgroups: List<FlattenedGroup>,
    ) : SearchFilterGroup(id, name, category, totalApplied)

    /**
     * For a NestedGroup, subgroup filters are joined in subgroup order, so a filter listed in two
     * subgroups appears twice.
     */
    private fun filters(): List<SearchFilter> = when (this) {
        is FlattenedGroup -> filters
        is NestedGroup -> subgroups.flatMap(FlattenedGroup::filters)
    }

    fun selectedFilters(): List<SearchFilter> = filters().filter(SearchFilter::isSelected)

    /**
     * Returns whether a filter was affected. For SORT_BY it always returns true, even when no id
     * matches, and in that case every filter ends up deselected.
     */
    fun toggleFilter(id: String) = when {
        // Sort options are exclusive: selecting one deselects all others.
        category == SearchFilterCategory.SORT_BY -> {
            // With ids a, b and c, toggling b leaves a false, b true and c false.
            filters().forEach { it.isSelected = it.id == id }
            true
        }
        else -> filters().firstOrNull { it.id == id }?.also { it.isSelected = !it.isSelected } != null
    }

    internal companion object {
        /**
         * Drops null FieldFilters and any that SearchFilter.from maps to null.
         */
        private fun filtersFrom(
            category: SearchFilterCategory, fieldFilters: List<FieldFilter?>,
            preferredFilterIdentifiers: Set<String>, gatewayMessages: Map<String, String>?,
        ) = fieldFilters.mapNotNull { it?.let { SearchFilter.from(category, it, preferredFilterIdentifiers, gatewayMessages) } }

        /**
         * Null when the category has no subgroup prefix, and the caller then falls back to the raw
         * subgroup id.
         */
        private fun getSubgroupLocalizationKey(category: SearchFilterCategory, subgroupId: String) =
            category.subgroupLocalizationKeyPrefix?.let { StringUtils.withPrefix(subgroupId, "$it.") }

        private fun subgroupsFrom(
            category: SearchFilterCategory,
            fieldFilters: List<FieldFilter?>,
            preferredFilterIdentifiers: Set<String>,
            gatewayMessages: Map<String, String>?,
        ): List<FlattenedGroup> {
            // Insertion order here does not matter, because the result below is ordered by
            // availableSubgroups.
            val filtersBySubgroup = mutableMapOf<String, MutableList<SearchFilter>>()
            fieldFilters.forEach { field ->
                if (field != null) {
                    SearchFilter.from(category, field, preferredFilterIdentifiers, gatewayMessages)
                        ?.let { filter ->
                            field.groupIds?.forEach { id ->
                                if (id != null) {
                                    // The same SearchFilter instance goes into every subgroup in
                                    // groupIds, so toggling it shows in all of them. Fields with
                                    // null groupIds join no subgroup.
                                    filtersBySubgroup.getOrPut(id) { mutableListOf() }.add(filter)
                                }
                            }
                        }
                }
            }
            // Subgroup ids missing from availableSubgroups are dropped, and subgroups left without
            // filters are omitted.
            return category.availableSubgroups.mapNotNull { identifier ->
                val fieldFiltersForSubgroup = filtersBySubgroup[identifier].orEmpty()
                when {
                    fieldFiltersForSubgroup.isNotEmpty() -> {
                        val localizationKey = getSubgroupLocalizationKey(category, identifier)
                        val displayName = localizationKey?.let { gatewayMessages?.get(it) } ?: identifier
                        // Subgroups always report 0 applied, and only the parent group carries the
                        // count.
                        FlattenedGroup(identifier, displayName, category, 0, fieldFiltersForSubgroup)
                    }
                    else -> null
                }
            }
        }

        fun from(
            category: SearchFilterCategory, fieldFilters: List<FieldFilter?>,
            preferredFilterIdentifiers: Set<String>,
            gatewayMessages: Map<String, String>?, stringsDataSource: LocalizedStrings?,
        ): SearchFilterGroup {
            val groupIdentifier = category.key
            val localizationKey = category.groupLocalizationKey
            // A null stringsDataSource or gatewayMessages gives a null name, which orEmpty below
            // turns into "".
            val displayName = when (category) {
                SearchFilterCategory.SORT_BY -> stringsDataSource?.getString(SearchFilterCategory.SORT_BY.key)
                else -> gatewayMessages?.getOrDefault(localizationKey, groupIdentifier)
            }
            // Counts every non-null FieldFilter flagged applied, including ones that
            // SearchFilter.from later drops.
            val totalApplied = fieldFilters.count { it?.applied == true }
            return when {
                category.hasSubgroups -> {
                    val subgroups = subgroupsFrom(category, fieldFilters, preferredFilterIdentifiers, gatewayMessages)
                    NestedGroup(groupIdentifier, displayName.orEmpty(), category, totalApplied, subgroups)
                }
                else -> {
                    val filters = filtersFrom(category, fieldFilters, preferredFilterIdentifiers, gatewayMessages)
                    FlattenedGroup(groupIdentifier, displayName.orEmpty(), category, totalApplied, filters)
                }
            }
        }
    }
}
