/*
 * Quota of a given type, with nullable remaining and total counts.
 */
package com.selsanex.core.datamodels

data class Quota (
    val type: String?,
    val remaining: Int?,
    val total: Int?
)
