/*
 * Wraps a single place name, which is nullable.
 */
package com.selsanex.core.datamodels

data class Place (
    val name: String?
)
