/*
 * Provides the checks that match a location against selected facilities and open status, and turns
 * facility types into filters.
 */
package com.selsanex.core.datamodels

internal fun LocationData.containsAll(facilityTypeIdentifiers: Set<String>): Boolean {
    // Null facilities or null type ids contribute no ids, so such a location matches only an empty
    // selection.
    val locationFacilityIds = facilities?.mapNotNull { it.typeId }.orEmpty().toSet()
    return locationFacilityIds.containsAll(facilityTypeIdentifiers)
}

internal fun LocationData.isOpen() = latestAvailabilityStatus?.first == BranchStatus.OPEN

internal fun FacilityTypeData.toFilter(): LocationFacilityFilter? {
    return if (id == null || label == null || isHidden == true) {
        null
    } else {
        LocationFacilityFilter(
            typeId = id,
            name = label,
            isSelected = false
        )
    }
}
