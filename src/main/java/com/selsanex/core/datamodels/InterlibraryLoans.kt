/*
 * Holds an optional interlibrary loan total, which is null when not provided.
 */
package com.selsanex.core.datamodels

data class InterlibraryLoans(
    val total: Int?
)
