package com.selsanex.core.datamodels

/**
 * Null counts are treated as zero, e.g. PHYSICAL 3 and DIGITAL null give 3.
 */
fun MaterialType.totalCount(): Int {
    return (PHYSICAL ?: 0) + (DIGITAL ?: 0)
}
