/*
 * Sort option holding an id and a nullable applied flag.
 */
package com.selsanex.core.datamodels

data class SortBy(
    val applied: Boolean?,
    val id: String?
)
