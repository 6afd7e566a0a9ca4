/*
 * Lists the search filter categories, each holding the key that matches a search result field's
 * id.
 */
package com.selsanex.core.datamodels

public enum class SearchFilterCategory(
    val key: String
) {

    LOCATION_AVAILABILITY("STATUS"),
    FORMAT("FORMAT"),
    ACQUISITION_DATE("NEWLY_ACQUIRED"),
    CONTENT("FICTION_TYPE"),
    AUDIENCE("AUDIENCE"),
    GENRE("GENRE_HEADINGS"),
    TOPIC("TOPIC_HEADINGS"),
    ON_ORDER("ON_ORDER"),
    /**
     * Localization keys for this category use its enum name rather than this key.
     */
    LANGUAGE("PRIMARY_LANGUAGE"),
    SORT_BY("sortBy")

}
