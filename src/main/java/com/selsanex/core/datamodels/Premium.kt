/*
 * Wraps a single nullable enabled flag.
 */
package com.selsanex.core.datamodels

data class Premium (
    val enabled: Boolean?
)
