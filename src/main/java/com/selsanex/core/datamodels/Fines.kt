/*
 * Holds one nullable fines total, so a missing value differs from zero.
 */
package com.selsanex.core.datamodels

data class Fines(
    val totalFines: Double?
)
