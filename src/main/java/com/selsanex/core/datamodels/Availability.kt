/*
 * Carries an item's status, bib type and copy counts, all nullable.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class Availability(
    val localisedStatus: String?,
    val status: String?,
    val statusType: String?,
    val bibType: BibType?,
    val heldCopies: Int?,
    val availableCopies: Int?,
    val totalCopies: Int?
) : Parcelable
