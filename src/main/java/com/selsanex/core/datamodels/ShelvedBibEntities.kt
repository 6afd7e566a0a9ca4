/*
 * Holds nullable shelf items nested under two string-keyed map levels.
 */
package com.selsanex.core.datamodels

data class ShelvedBibEntities(
        val shelves: Map<String, Map<String, ShelfItem>>?
)
