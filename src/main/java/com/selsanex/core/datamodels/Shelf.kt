/*
 * Holds an optional list of Long items together with an optional userId.
 */
package com.selsanex.core.datamodels

data class Shelf(val items: List<Long>?, val userId: Long?)
