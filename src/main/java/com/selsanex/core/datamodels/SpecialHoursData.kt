/*
 * Parcelable special-hours entry with a date range, open and close times, and the locations it
 * covers, given by a flag or a list of ids.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialHoursData(
    val id: String?,
    val name: String?,
    val startDate: String?,
    val endDate: String?,
    val allLocations: Boolean?,
    val openTime: String?,
    val closeTime: String?,
    val locationIds: List<String>?
) : Parcelable
