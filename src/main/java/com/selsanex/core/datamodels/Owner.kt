/*
 * Wraps a single owner id, which is nullable.
 */
package com.selsanex.core.datamodels

data class Owner (
    val id: Long?
)
