/*
 * Immutable single-field holder wrapping one non-null gaId string.
 */
package com.selsanex.core.datamodels

data class GAModel(
    val gaId: String
)
