package com.selsanex.core.datamodels

/**
 * Both counts default to 0 but still accept an explicit null.
 */
data class MaterialType(
    val DIGITAL: Int? = 0,
    val PHYSICAL: Int? = 0
)
