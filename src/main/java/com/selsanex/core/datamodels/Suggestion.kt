/*
 * Suggestion text with nullable overlapStart and overlapEnd integer bounds.
 */
package com.selsanex.core.datamodels

data class Suggestion(
    val text: String?,
    val overlapStart: Int?,
    val overlapEnd: Int?
)
