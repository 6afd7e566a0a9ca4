/*
 * Holds the result of a catalog search: the query, results, pagination, fields and sort options,
 * plus a suggested query with its result count, all nullable.
 */
package com.selsanex.core.datamodels

data class CatalogSearchData(val didYouMeanQuerySuggestion: String?,
                                val didYouMeanResultCount: Int?,
                                val fields: List<Field>?,
                                val pagination: Pagination?,
                                val query: String?,
                                val results: List<Result>?,
                                val searchType: String?,
                                val sortBys: List<SortBy>?)
