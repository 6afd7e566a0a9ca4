/*
 * Builds filter data models from a fixed set of locations and facility types. The no-argument
 * create gives the starting state: every location, open-now off, and the facility filters with
 * none selected. Passing a selection input to create then narrows the locations to match it.
 */
package com.selsanex.core.datamodels

class LocationFilterDataModelFactory(
    private val availableLocations: List<LocationData>,
    private val availableFacilityTypes: List<FacilityTypeData>
) {
    fun create(): LocationFilterDataModel {
        // Facility types without an id or label, or marked hidden, are dropped, and the rest sort
        // by name ignoring case, so "atm" comes before "Parking".
        val sortedFacilities = availableFacilityTypes
            .mapNotNull { it.toFilter() }
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
        val selectionInput =
            LocationFilterSelectionInput(
                hasOpenNowSelected = false,
                facilities = sortedFacilities
            )
        return LocationFilterDataModel(
            filteredLocations = availableLocations,
            selectionInput = selectionInput
        )
    }

    fun create(selectionInput: LocationFilterSelectionInput): LocationFilterDataModel {
        val selectedFacilityTypeIds = selectionInput.selectedFacilityTypeIdentifiers()
        val selectedOpenNow = selectionInput.hasOpenNowSelected
        val filteredLocations = availableLocations.filter { location ->
            val matchesFacilities = location.containsAll(selectedFacilityTypeIds)
            // Open status is only checked when open-now is selected.
            val matchesOpenNow = !selectedOpenNow || location.isOpen()

            matchesFacilities && matchesOpenNow
        }
        return LocationFilterDataModel(
            filteredLocations = filteredLocations,
            selectionInput = selectionInput
        )
    }
}
