/*
 * Turns a catalog search response into a SearchResults view model. For each result, the
 * representative id is looked up in the response's bib entities, and its manifestation ids become
 * the bib's available formats. Each bib is then flattened into display strings: author, metadata,
 * availability and accessibility text. Localized text comes from stringsDataSource, while format,
 * availability and sort labels come from the gatewayMessages map. Lookups that throw fall back to
 * empty strings. mapToSearchResults is the only public entry, and the class keeps no mutable
 * fields of its own.
 */
package com.selsanex.core.datamodels

import app.strings.BibFormatIcon
import app.strings.StringKeys

import app.gateway.BibGatewayPrefix as BibGatewayKeyPrefix

import app.localization.LocalizedStrings

import app.barcode.NavigationHelper

import app.ratings.roundRating

import app.util.StringUtils

import app.formats.FormatKeyBuilder

/**
 * When gatewayMessages is null, format and availability labels from the gateway become empty and
 * sort labels become null.
 */
class SearchResultsFactory(
    private val stringsDataSource: LocalizedStrings,
    private val gatewayMessages: Map<String, String>?
) {

    /**
     * Joins the multi-script author and the authors list with " • ". For example, "A" plus ["B",
     * "C"] gives "A • B • C"; a null authors list is dropped by listOfNotNull, and a null
     * briefInfo gives "".
     */
    private fun getAuthorString(briefInfo: BriefInfo?): String {
        return briefInfo?.let {
            listOfNotNull(briefInfo.multiScriptAuthor, briefInfo.authors?.joinToString(" • ")).joinToString(" • ")
        } ?: ""
    }

    /**
     * Map.getValue throws on a missing key, so an unknown format code yields "" through the catch,
     * never the raw code.
     */
    private fun getBibFormat(briefInfo: BriefInfo?): String {
        return try {
            briefInfo?.format?.let {
                val key = StringUtils.withPrefix(it, BibGatewayKeyPrefix.BIB_FORMAT_GATEWAY_PREFIX.toValue())
                gatewayMessages?.getValue(key)
            }
        } catch (e: Exception) {
            ""
        } ?: ""
    }

    /**
     * A missing format is passed to FormatKeyBuilder as "", and that builder decides the resulting
     * icon.
     */
    private fun getBibFormatIcon(briefInfo: BriefInfo): BibFormatIcon {
        return FormatKeyBuilder(briefInfo.format ?: "").build()
    }

    /**
     * Yields null when the identifier is null or the entities carry no bibs map.
     */
    private fun getBibsDataFromIdentifier(bibIdentifier: String?, entities: BibEntities): BibsData? {
        return bibIdentifier?.let {
            entities.bibs?.get(it)
        }
    }

    /**
     * Resolves the representative bib and then, through apply, overwrites availableFormats on that
     * same BibsData instance with the bibs for each manifestation id. Ids with no matching entity
     * are dropped. A null return makes mapToSearchResults skip the result.
     */
    private fun getBibsDataFromResult(bibSearchResponse: BibSearchResponse, result: Result?): BibsData? {
        return bibSearchResponse.entities?.let { getBibsDataFromIdentifier(result?.representative, it) }?.apply {
            availableFormats = result?.manifestations?.let { manifestationIDs ->
                manifestationIDs.mapNotNull {
                    bibSearchResponse.entities?.let { entities -> getBibsDataFromIdentifier(it, entities = entities) }
                }
            }.orEmpty()
        }
    }

    /**
     * Joins titles, the author string and a rating sentence. The rating sentence is kept only when
     * totalCount > 0; otherwise takeIf yields null and listOfNotNull drops it.
     */
    private fun getContentDescription(briefInfo: BriefInfo?): String {
        return briefInfo?.let {
            StringUtils.join(listOfNotNull(
                briefInfo.multiScriptTitle,
                briefInfo.title,
                briefInfo.subtitle,
                getAuthorString(briefInfo),
                NavigationHelper.formatString(
                    strings = stringsDataSource,
                    key = StringKeys.RATING_BAR_ACCESSIBILITY_TEXT.key,
                    args = mapOf(
                        "rating" to briefInfo.rating?.averageRating?.let {
                            it.roundRating() }.toString(),
                        "total" to "5"
                    )
                ).takeIf {
                    (briefInfo.rating?.totalCount ?: 0) > 0
                }
            ))
        } ?: ""
    }

    /**
     * Builds "label, date | edition". For example, label "Book", date "2020" and edition "2nd"
     * give "Book, 2020 | 2nd". When the gateway label is empty, the date starts the string.
     */
    private fun metadata(briefInfo: BriefInfo?): String {
        var format = briefInfo?.format
        if (briefInfo?.format != null) {
            format = getBibFormat(briefInfo)
        }
        briefInfo?.publicationDate?.let {
            format = if (StringUtils.isNotNullOrEmpty(format)) "$format, $it" else it
        }
        briefInfo?.edition?.let {
            format = if (StringUtils.isNotNullOrEmpty(format)) "$format | $it" else it
        }
        return format ?: ""
    }

    /**
     * Flattens one bib, and each of its manifestations, into SearchBibData; metadata is computed
     * separately for the bib and for every manifestation.
     */
    private fun toSearchBibData(bibsData: BibsData): SearchBibData {
        return SearchBibData(
            id = bibsData.id,
            briefInfoId = bibsData.briefInfo?.id,
            imageUrl = bibsData.briefInfo?.jacket?.let {
                // Prefers the local copy, then falls back from the largest to the smallest jacket
                // size.
                it.localUrl ?: it.large ?: it.medium ?: it.small
            },
            title = bibsData.briefInfo?.title,
            subtitle = bibsData.briefInfo?.subtitle,
            author = bibsData.briefInfo?.let { briefInfo ->
                getAuthorString(briefInfo)
            },
            year = bibsData.briefInfo?.publicationDate,
            rating = bibsData.briefInfo?.rating?.totalCount?.takeIf {
                it > 0 }?.let {
                bibsData.briefInfo?.rating?.averageRating?.let {
                    it.roundRating() }
                },
            metadata = bibsData.briefInfo?.let { metadata(it) },
            bibAvailabilityFormats = bibsData.availableFormats.orEmpty().map {
                // localisedStatus is preferred over status as the lookup key.
                val metadata = metadata(it.briefInfo)
                // Firebase string first, then the gateway message, else empty
                val availibilityStatus = try {
                    (it.availability?.localisedStatus ?: it.availability?.status)?.let { status ->
                        stringsDataSource.getStringOrDefault(
                            key = StringUtils.withFirebasePrefix(
                                status, BibGatewayKeyPrefix.BIB_AVAILABILITY_FIREBASE_PREFIX.toValue()
                            ) , fallbackValue = ""
                        ).takeIf {
                            // An empty Firebase result counts as missing, so the gateway message
                            // is tried next.
                            StringUtils.isNotNullOrEmpty(it)
                        } ?: status.let {
                            StringUtils.withPrefix(it, BibGatewayKeyPrefix.BIB_AVAILABILITY_GATEWAY_PREFIX.toValue()).let {
                                // getValue throws on a missing key; the surrounding catch turns
                                // that into an empty status.
                                gatewayMessages?.getValue(it)
                            }
                        }
                    }
                } catch (e: Exception) {
                    ""
                } ?: ""

                // A manifestation without briefInfo gets the OTHER icon. description pairs its
                // metadata with the status, while the accessibility text pairs it with the
                // item-actions string instead.
                BibAvailabilityFormat(
                    id = it.id,
                    coverImageUrl = it.briefInfo?.id,
                    metadataId = it.briefInfo?.metadataId,
                    avilabilityType = it.availability?.bibType,
                    format = (it.briefInfo?.let { getBibFormatIcon(it) } ?: BibFormatIcon.OTHER).name,
                    formatHrn = metadata,
                    statusHrn = availibilityStatus,
                    statusType = it.availability?.statusType,
                    description = StringUtils.join(
                        listOf(
                            metadata,
                            availibilityStatus
                        )
                    ),
                    accessibilityDescriptionStatus = StringUtils.join(
                        listOf(
                            metadata,
                            stringsDataSource.getString(StringKeys.ITEM_ACTIONS.key)
                        )
                    )
                )
            },
            multiScriptTitle = bibsData.briefInfo?.multiScriptTitle,
            contentDescription = bibsData.briefInfo?.let {
                getContentDescription(it)
            }
        )
    }

    /** The id of the sort the server applied, if any. */
    private fun getAppliedSortIdentifier(catalogSearchData: CatalogSearchData): String? =
        catalogSearchData.sortBys?.firstOrNull { it?.applied == true }?.id

    /**
     * Returns null when searchType or query is missing, and the !! assertions below rely on that
     * check. Unresolvable results are dropped, and null results or fields become empty lists.
     * sortBys stays null when the server sent none.
     */
    fun mapToSearchResults(bibSearchResponse: BibSearchResponse): SearchResults? {
        return if (
            (bibSearchResponse.catalogSearchData?.searchType == null) ||
            (bibSearchResponse.catalogSearchData?.query == null)
        ) {
            null
        } else {
            SearchResults(
                searchType = bibSearchResponse.catalogSearchData!!.searchType!!,
                query = bibSearchResponse.catalogSearchData!!.query!!,
                sort = getAppliedSortIdentifier(bibSearchResponse.catalogSearchData!!),
                bibs = bibSearchResponse.catalogSearchData!!.results?.mapNotNull { result ->
                    getBibsDataFromResult(bibSearchResponse = bibSearchResponse, result = result)?.let { bibsData ->
                        toSearchBibData(bibsData = bibsData)
                    }
                } ?: emptyList(),
                pagination = bibSearchResponse.catalogSearchData!!.pagination,
                fields = bibSearchResponse.catalogSearchData!!.fields?.let { searchFieldFilters ->
                    searchFieldFilters
                } ?: emptyList(),
                sortBys = bibSearchResponse.catalogSearchData!!.sortBys?.map {
                    // Gateway key for the sort label: id "x" gives "sort.x".
                    val key = listOf("sort", it?.id).joinToString(".")
                    // Sort options become FieldFilters with zero count and no groups. The label
                    // falls back to the key itself when the gateway lacks it, and applied rescans
                    // sortBys for each entry.
                    FieldFilter(
                        applied = getAppliedSortIdentifier(bibSearchResponse.catalogSearchData!!) == it?.id,
                        count = 0,
                        groupIds = emptyList(),
                        label = gatewayMessages?.getOrDefault(key, key),
                        value = it?.id ?: ""
                    )
                }
            )
        }
    }
}
