/*
 * Holds one search response: query, sort, results, pagination, fields and sort options.
 */
package com.selsanex.core.datamodels

data class SearchResults(
    val searchType: String,
    val query: String,
    val sort: String?,
    val bibs: List<SearchBibData>?,
    val pagination: Pagination?,
    val fields: List<Field>,
    val sortBys: List<FieldFilter>?,
)
