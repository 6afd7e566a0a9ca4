/*
 * Holds digital and physical counts, and totalCount treats a null count as zero.
 */
package com.selsanex.core.datamodels

data class MaterialType(
    val DIGITAL: Int? = 0,
    val PHYSICAL: Int? = 0
)

fun MaterialType.totalCount(): Int {
    return (PHYSICAL ?: 0) + (DIGITAL ?: 0)
}
