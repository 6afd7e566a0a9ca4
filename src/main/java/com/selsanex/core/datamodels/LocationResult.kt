/*
 * Holds a nullable list of result strings with optional pagination.
 */
package com.selsanex.core.datamodels

data class LocationResult(
    val results: List<String>?,
    val pagination: Pagination?
)
