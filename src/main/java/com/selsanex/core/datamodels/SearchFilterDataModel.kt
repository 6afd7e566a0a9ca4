package com.selsanex.core.datamodels

import app.localization.LocalizedStrings

/**
 * A data model used to display the search filters on any system that can provide the list of fields and sort-bys
 * returned from a search request.
 */
public data class SearchFilterDataModel(val allGroups: List<SearchFilterGroup>, val resultCount: Int) {

    /**
     * Both lists are filtered again on every read, so each one always matches allGroups.
     */
    public val hiddenGroups: List<SearchFilterGroup>
        get() = allGroups.filter { it.category.isHidden }

    public val visibleGroups: List<SearchFilterGroup>
        get() = allGroups.filter { !it.category.isHidden }


    /**
     * Selections in hidden groups are left out of this count.
     */
    public fun selectedVisibleFilterCount(): Int {
        return visibleGroups.flatMap { group ->
            group.selectedFilters().toList()
        }.count()
    }

    /**
     * Toggle whether the filter identified by the given filterId and category is currently selected.
     * This will only update the local state of the search filter.  It will not apply the filter to the
     * search request.
     */
    public fun toggleFilter(filterId: String, category: SearchFilterCategory): Boolean {
        // Returns false when no group has this category; otherwise returns the group's own result.
        return allGroups.find { it.category == category }?.toggleFilter(filterId) ?: false
    }

    public companion object {

        /**
         * Tries to find the Field corresponding to the given category.
         */
        private fun findField(category: SearchFilterCategory, searchResults: SearchResults): Field? =
                searchResults.fields.find { it?.id == category.key }

        /**
         * Creates a search filter data model based on the data received from a search response,
         * as well as a list of locations that should be flagged as preferred, and a list of
         * localized strings to use instead of the default label provided by the model.
         */
        public fun from(
            searchResults: SearchResults,
            preferredLocationIdentifiers: Set<String> = emptySet(),
            gatewayMessages: Map<String, String>? = null,
            stringsDataSource: LocalizedStrings? = null
        ): SearchFilterDataModel? {

            // Missing pagination gives a result count of 0.
            val resultCount = searchResults.pagination?.count ?: 0

            // Create the filter groups and filters for any field in the given SearchResults matching a search filter category.
            val groups = SearchFilterCategory.values().mapNotNull { category ->
                val field = findField(category, searchResults)
                val filters = field?.fieldFilters
                // Only location availability filters can be preferred, so every other category
                // gets an empty set.
                val localizedPreferredFilterIds = (if (category == SearchFilterCategory.LOCATION_AVAILABILITY) preferredLocationIdentifiers else emptySet())

                // A category whose field is absent or has no fieldFilters gets no group.
                filters?.let { filters ->
                    SearchFilterGroup.from(category, filters, localizedPreferredFilterIds, gatewayMessages, stringsDataSource)
                }
            }.toMutableList()

            // Create some sort-by options based on the list provided by the model.
            val sortByGroup = SearchFilterCategory.SORT_BY.let { category ->
                val sortBys = searchResults.sortBys ?: emptyList()
                SearchFilterGroup.from(category, sortBys, emptySet(), gatewayMessages, stringsDataSource)
            }
            // The sort-by group is always added and comes after every field group.
            groups.add(sortByGroup)

            return if (groups.isNotEmpty()) SearchFilterDataModel(groups, resultCount) else null
        }

    }

}

/**
 * Only FORMAT has subgroups. The list order sets the display order of subgroups, and an empty list
 * means the category is shown flat.
 */
internal val SearchFilterCategory.availableSubgroups: List<String>
    get() = when (this) {
        SearchFilterCategory.FORMAT -> {
            listOf(
                "BOOKS",
                "AUDIOBOOKS_SPOKEN_WORD",
                "MOVIES_TV_VIDEO",
                "MUSIC_SOUND",
                "GAMES_INTERACTIVE_MEDIA",
                "JOURNALS_MAGAZINES",
                "ACCESSIBLE_FORMATS",
                "OTHER",
            )
        }
        else -> emptyList()
    }

/**
 * LANGUAGE uses its enum name instead of its key, so its group localization key is built from the
 * name.
 */
internal val SearchFilterCategory.categoryName: String
    get() = when (this) {
        SearchFilterCategory.LANGUAGE -> {
            name
        }
        else -> {
            key
        }
    }

internal val SearchFilterCategory.groupLocalizationKey: String
    get() = listOf(categoryName, "field").joinToString(".")

internal val SearchFilterCategory.hasSubgroups: Boolean
    get() = availableSubgroups.isNotEmpty()

internal val SearchFilterCategory.subgroupLocalizationKeyPrefix: String?
    get() = if (this == SearchFilterCategory.FORMAT) "SUPERFORMAT" else null

internal val SearchFilterCategory.isHidden: Boolean
    get() = this == SearchFilterCategory.ON_ORDER
