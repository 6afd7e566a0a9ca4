/*
 * Holds a nullable list of bib ids plus a user id that defaults to zero.
 */
package com.selsanex.core.datamodels

data class ShelvedBibs(
        val ids: List<Long>?,
        val userId: Long = 0L
)
