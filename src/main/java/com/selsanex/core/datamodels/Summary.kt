package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The item counts of the user's shelves, one entry a shelf. */
@Parcelize
data class Summary(
    val shelves: List<Shelve>?
) : Parcelable

@Parcelize
data class ShelfCount(
    val name: String?,
    val count: Int?
) : Parcelable
