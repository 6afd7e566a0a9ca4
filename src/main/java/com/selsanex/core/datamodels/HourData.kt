/*
 * Parcelable open and close time strings, either of which may be null.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HourData(
    val closeTime: String?,
    val openTime: String?
): Parcelable
