/*
 * Request parameters for shelf operations: only userId is required, and every other field defaults
 * to null.
 */
package com.selsanex.core.datamodels

data class ShelvesRequest(
    val userId: String,
    val shelfItemId: String? = null,
    val shelfName: String? = null,
    val shelf: String? = null,
    val shelfItemIds: List<String>? = null,
    val metadataIds: List<String>? = null,
    val privateItem: Boolean? = null
)
