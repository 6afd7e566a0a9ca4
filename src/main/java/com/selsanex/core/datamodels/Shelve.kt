/*
 * Parcelable shelf summary holding an item count and a raw name, which nameKey turns into a
 * display string key through a fixed lookup.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.strings.ShelfStringKey

@Parcelize
data class Shelve(
    val count: Int,
    val name: String
) : Parcelable {

    /**
     * Matching is exact: any name other than the three listed, including a different case, gives
     * null.
     */
    private fun shelfNameKey(shelfName: String): ShelfStringKey? {
        return when (shelfName) {
            "completed" -> ShelfStringKey.COMPLETED_SHELVES_TITLE
            "in_progress" -> ShelfStringKey.IN_PROGRESS_SHELVES_TITLE
            "for_later" -> ShelfStringKey.FOR_LATER_SHELVES_TITLE
            else -> null
        }
    }

    fun nameKey(): ShelfStringKey? {
        return shelfNameKey(name)
    }
}
