package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the information we show to the user for a brief info item in the search results.
 */
@Parcelize
public data class SearchBibData(
    val id: String?,
    val briefInfoId: String?,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val author: String?,
    val year: String?,
    val rating: Float?,
    val metadata: String?,
    val bibAvailabilityFormats: List<BibAvailabilityFormat>?,
    val multiScriptTitle: String?,
    val contentDescription: String?
) : Parcelable
