package com.selsanex.core.datamodels

import app.util.StringUtils

public data class SearchFilter(
    val id: String,
    val name: String,
    val count: Int,
    val isPreferred: Boolean,
    var isSelected: Boolean
) {

    public companion object {

        /**
         * Get a key that can be used to look up the localized string for the given filter.
         */
        private fun getLocalizationKey(category: SearchFilterCategory, filterIdentifier: String): String {
            val categoryName = category.categoryName
            return StringUtils.withPrefix(filterIdentifier, "$categoryName.")
        }

        /**
         * Create a filter for the given FieldFilter.
         */
        public fun from(
            category: SearchFilterCategory,
            fieldFilter: FieldFilter,
            preferredFilterIdentifiers: Set<String>,
            gatewayMessages: Map<String, String>?
        ): SearchFilter? {

            // Without a value the filter has no identifier to select or look up, so no filter is
            // created and null is returned.
            fieldFilter.value?.let { value ->

                // Figure out how to display this label.  Prefer to use localized strings from the message bundle first.
                // Otherwise, use the label provided by the data model, and if none is supplied, use the identifier value.
                val name = gatewayMessages?.get(getLocalizationKey(category, value)) ?: fieldFilter.label?.takeIf { it.isNotEmpty() } ?: value
                // A missing count shows as 0, and a missing applied flag leaves the filter
                // unselected.
                val count = fieldFilter.count ?: 0
                val isPreferred = preferredFilterIdentifiers.contains(value)
                val isSelected = fieldFilter.applied ?: false

                return SearchFilter(value, name, count, isPreferred, isSelected)

            } ?: run {
                return null
            }
        }

    }

}
