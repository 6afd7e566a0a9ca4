/*
 * Immutable holder for a single non-null url string.
 */
package com.selsanex.core.datamodels

data class GlobalTarget(
    val url: String
)
