package com.selsanex.core.datamodels

import android.os.Parcelable
import android.text.SpannableString
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A library branch as the locations endpoint sends it. The vars after the server's fields are
 * filled in by the app: image URLs and special hours from the response entities, the rest for
 * display.
 */
@Parcelize
data class LocationData(
    val id: String?,
    val name: String?,
    val imageId: String?,
    val address: Address?,
    val customUrl: String?,
    val mapLocation: MapLocationData?,
    val hoursNote: String?,
    val displayHours: List<DisplayHours>?,
    val specialHoursIds: List<String>?,
    val facilities: List<FacilityData>?,
    val highlights: List<HighlightData>?,
    val branchContacts: List<BranchContactData>?,
    var thumbnailImageURL: String? = null,
    var fullImageURL: String? = null,
    var unaccentedName: String? = null,
    var specialHours: MutableList<SpecialHoursData> = ArrayList(),
    var latestAvailabilityStatus: Pair<BranchStatus, String?>? = null,
    var distanceDisplayText: String? = null,
    var distanceAccessibilityLabel: String? = null,
    var isPreferred: Boolean? = null,
    var preferenceDisplayText: String? = null
) : Parcelable {

    /** The "Open until …" text, styled; made from [latestAvailabilityStatus]. */
    @IgnoredOnParcel
    var formattedTime: SpannableString? = null

    companion object {
        /** By name, accents and case ignored. */
        val alphabeticalComparator: Comparator<LocationData> =
            compareBy { it.unaccentedName ?: it.name?.lowercase() }

        /** Preferred branches first. */
        val preferredLocationComparator: Comparator<LocationData> =
            compareByDescending { it.isPreferred == true }
    }
}

/** One day of a branch's week, with its opening ranges. */
@Parcelize
data class DisplayHours(
    val day: String?,
    var date: String?,
    val isToday: Boolean?,
    val hours: List<HourData>?,
    var specialHours: SpecialHoursData? = null
) : Parcelable

/** A facility of a branch; its label comes from the facility types of the response. */
@Parcelize
data class FacilityData(
    val typeId: String?,
    var label: String? = null,
    val url: String? = null
) : Parcelable

@Parcelize
data class BranchContactData(
    val label: String?,
    val contactType: String?,
    val value: String?
) : Parcelable

data class FacilityTypeData(
    val id: String?,
    val label: String?,
    val isHidden: Boolean?
)

enum class BranchStatus {
    OPEN,
    CLOSED
}
