/*
 * Holds the next due date text, which may be null, with its checked-out status.
 */
package com.selsanex.core.datamodels

data class NextDue (
    val date: String?,
    val status: CheckedOutStatus
)
