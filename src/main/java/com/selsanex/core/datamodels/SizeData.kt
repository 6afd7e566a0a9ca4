/*
 * Parcelable pair of a key and a URL that can be passed between Android components.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SizeData(
    val key: String?,
    val url: String?
) : Parcelable
