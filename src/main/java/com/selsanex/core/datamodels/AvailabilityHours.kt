/*
 * Holds optional opening and closing times as unparsed strings.
 */
package com.selsanex.core.datamodels

data class AvailabilityHours(
    val openTime: String?,
    val closeTime: String?
)
