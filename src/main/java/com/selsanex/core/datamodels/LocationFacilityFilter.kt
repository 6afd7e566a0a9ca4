/*
 * Represents one selectable facility filter as an immutable value, where toggleSelection and
 * clearSelection each return a new instance through updateSelection with typeId and name
 * unchanged.
 */
package com.selsanex.core.datamodels

data class LocationFacilityFilter(
    val typeId: String,
    val name: String,
    val isSelected: Boolean
) {
    private fun updateSelection(isSelected: Boolean): LocationFacilityFilter {
        return LocationFacilityFilter(
            typeId = typeId,
            name = name,
            isSelected = isSelected
        )
    }

    fun toggleSelection(): LocationFacilityFilter {
        return updateSelection(isSelected = !isSelected)
    }

    fun clearSelection(): LocationFacilityFilter {
        return updateSelection(isSelected = false)
    }
}
