package com.selsanex.core.datamodels

/**
 * The shelf items of some titles: {shelves:{ids,userId}, entities:{shelves,bibs}}.
 */
data class BibShelfInfo(
    val shelves: ShelvedBibs?,
    val entities: ShelfEntities?
)
