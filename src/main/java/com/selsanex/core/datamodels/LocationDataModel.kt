/*
 * Builds a list of LocationData by resolving each result id against the entities maps. Each found
 * location is updated in place with image URLs, an accent-free lowercase name, facility labels and
 * special hours. Ids with no matching entity are skipped, and the output keeps the order of the
 * ids.
 */
package com.selsanex.core.datamodels

import java.text.Normalizer

data class LocationDataModel(
    val locations: LocationResult?,
    val entities: LocationEntities
) : Mappable<ArrayList<LocationData>> {

  override fun isValid(): Boolean = (locations != null)

  override fun mapToData(): ArrayList<LocationData> {
    val locationDatas = ArrayList<LocationData>()
    locations?.results?.forEach { locationId ->
      val location = entities.locations?.get(locationId)
      if (location != null) {
        val image = entities.images?.get(location.imageId)
        if (image != null) {
          location.thumbnailImageURL = image.getURL(ImageSize.THUMBNAIL)
          location.fullImageURL = image.getURL(ImageSize.FULL)
        }
        // Strip combining diacritical marks and lowercase the name for matching
        val diacriticsPattern = Regex("\\p{InCombiningDiacriticalMarks}+")
        // NFKD splits "Café" into "Cafe" plus a combining acute accent, which the pattern then
        // removes, giving "cafe".
        val normalizedString = Normalizer.normalize(location.name, Normalizer.Form.NFKD)
        location.unaccentedName = diacriticsPattern.replace(normalizedString, "").lowercase()
        location.facilities?.forEach { facility ->
          val facilityType = entities.facilityTypes?.get(facility.typeId)
          if (facilityType != null) facility.label = facilityType.label
        }
        // A fresh list is assigned on each call, so mapping twice does not duplicate the special
        // hours.
        location.specialHours = ArrayList()
        location.specialHoursIds?.forEach {
          val specialHours = entities.specialHours?.get(it)
          if (specialHours != null) location.specialHours.add(specialHours)
        }
        locationDatas.add(location)
      }
    }
    return locationDatas
  }
}
