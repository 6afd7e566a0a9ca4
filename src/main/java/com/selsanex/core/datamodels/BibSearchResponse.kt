package com.selsanex.core.datamodels

import android.os.Parcelable
import app.formats.FormatKeyBuilder
import app.strings.BibFormatIcon
import kotlinx.parcelize.Parcelize

/**
 * A page of catalogue results: {catalogSearchData, entities:{bibs:{id:BibsData}}}.
 */
data class BibSearchResponse(
    val catalogSearchData: CatalogSearchData?,
    val entities: BibEntities?
)

data class BibEntities(
    val bibs: Map<String, BibsData>?
)

/**
 * One result group: its representative title id and the ids of its other formats.
 */
data class Result(
    val representative: String?,
    val manifestations: List<String>?
)

data class Field(
    val id: String?,
    val fieldFilters: List<FieldFilter>?
)

data class FieldFilter(
    val value: String?,
    val label: String?,
    val count: Int?,
    val applied: Boolean?,
    val groupIds: List<String>?
)

/**
 * A title of the catalogue; availableFormats is filled in by the app from the result group.
 */
@Parcelize
data class BibsData(
    val id: String?,
    val briefInfo: BriefInfo?,
    val availability: Availability?,
    var availableFormats: List<BibsData>? = null,
    var analyticsTitleAccessibilityLabel: String? = null,
    val policy: Policy? = null
) : Parcelable, Mappable<BibsData>, DashboardItem {

    /** The icon group of the title's format, or null when it has none. */
    val bibFormat: BibFormatIcon? get() = briefInfo?.format?.let { FormatKeyBuilder(it).build() }

    override fun isValid() = briefInfo != null

    /** Fills the brief info's derived fields and returns this same instance. */
    override fun mapToData(): BibsData = apply { briefInfo?.mapToData() }
}

/** Who provides the title: the library's own system or a digital service. */
@Parcelize
data class Policy(val provider: String?) : Parcelable

@Parcelize
data class BibAvailabilityFormat(
    val id: String?,
    val coverImageUrl: String?,
    val metadataId: String?,
    val avilabilityType: BibType?,
    val format: String?,
    val formatHrn: String?,
    val statusHrn: String?,
    val statusType: String?,
    val description: String?,
    val accessibilityDescriptionStatus: String?
) : Parcelable {
    // The names the availability row's binding reads, over the fields SearchResultsFactory fills.
    val briefInfoId: String? get() = coverImageUrl
    val bibType: BibType? get() = avilabilityType
    val bibFormatIcon: BibFormatIcon
        get() = BibFormatIcon.values().firstOrNull { it.name == format } ?: BibFormatIcon.OTHER
    val metadata: String? get() = formatHrn
    val status: String? get() = statusHrn
    val itemContentDescription: String? get() = description
    val actionContentDescription: String? get() = accessibilityDescriptionStatus
}

enum class BibType {
    PHYSICAL,
    DIGITAL
}

/**
 * averageRating is out of 100; stars is set by the app for display.
 */
@Parcelize
data class Rating(
    val averageRating: Float?,
    val totalCount: Int?,
    var stars: Float? = null
) : Parcelable
