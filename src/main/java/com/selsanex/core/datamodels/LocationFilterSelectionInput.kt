/*
 * Holds the open-now flag and the facility filters as an immutable selection. Each toggle or clear
 * returns a changed copy, which the factory's create then applies to the locations.
 */
package com.selsanex.core.datamodels

data class LocationFilterSelectionInput(
    val hasOpenNowSelected: Boolean,
    val facilities: List<LocationFacilityFilter>
) {
    private fun selectedFacilities(): List<LocationFacilityFilter> {
        return facilities.filter { it.isSelected }
    }

    fun selectedFacilityTypeIdentifiers(): Set<String> {
        return selectedFacilities()
            .map { it.typeId }
            .toSet()
    }

    fun toggleOpenNow(): LocationFilterSelectionInput {
        return copy(hasOpenNowSelected = !hasOpenNowSelected)
    }

    fun toggleFacility(typeId: String): LocationFilterSelectionInput {
        return copy(facilities = facilities.map {
            // Every filter whose typeId matches is flipped, and an unknown typeId leaves the list
            // unchanged.
            if (it.typeId == typeId) it.toggleSelection() else it
        })
    }

    fun clearSelection(): LocationFilterSelectionInput {
        val clearedFilters = facilities.map { it.clearSelection() }
        return copy(hasOpenNowSelected = false, facilities = clearedFilters)
    }

    fun selectedFilterCount(): Int {
        // Open-now counts as one filter, so two selected facilities plus open-now gives 3.
        return selectedFacilities().size + if (hasOpenNowSelected) 1 else 0
    }
}
