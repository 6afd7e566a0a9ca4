/*
 * Converts location data into a display Location, formatting the address only when one is present.
 */
package com.selsanex.core.datamodels

fun LocationData.mapToLocation(): Location {
    return Location(
        name = this.name,
        imageUrl = this.thumbnailImageURL,
        address = this.address?.fullLocationAddress(),
        distance = this.distanceDisplayText,
        availability = this.formattedTime,
    )
}
