package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page of the user's saved searches: {savedSearches:{results:[id],pagination},
 * entities:{savedSearches:{id:SavedSearch}}}.
 */
data class SavedSearchDataModel(
    val savedSearches: SavedSearchResults?,
    val entities: SavedSearchEntities?
) : Mappable<SavedSearchModel> {

    override fun isValid(): Boolean = savedSearches != null

    /** The saved searches in the order of results; ids without an entity are left out. */
    override fun mapToData(): SavedSearchModel = SavedSearchModel(
        savedSearches?.results.orEmpty().mapNotNull { entities?.savedSearches?.get(it.toString()) },
        savedSearches?.pagination
    )
}

data class SavedSearchResults(
    val results: List<Long>?,
    val pagination: Pagination?
)

data class SavedSearchEntities(
    val savedSearches: Map<String, SavedSearch>?
)

data class SavedSearchModel(
    val savedSearch: List<SavedSearch>,
    val pagination: Pagination?
)

/**
 * query is the saved search's query string, such as "?query=cats&searchType=keyword".
 */
@Parcelize
data class SavedSearch(
    val id: Long,
    val name: String?,
    val query: String?,
    val searchType: String?,
    val created: String?
) : Parcelable

/**
 * The body of a created or changed saved search.
 */
data class CreateSavedSearchResponse(
    val savedSearch: SavedSearch
)
