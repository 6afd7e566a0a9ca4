/*
 * Parcelable label and url pair, both nullable, with @Parcelize-generated code.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HighlightData(
    val label: String?,
    val url: String?
): Parcelable
