/*
 * Holds a nullable list of Long ids under items.
 */
package com.selsanex.core.datamodels

data class Lists(val items: List<Long>?)
