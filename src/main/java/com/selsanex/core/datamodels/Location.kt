/*
 * Display fields for one location, with availability as styled Android text.
 */
package com.selsanex.core.datamodels

import android.text.SpannableString

data class Location (
    val name: String?,
    val imageUrl: String?,
    val address: String?,
    val distance: String?,
    val availability: SpannableString?
)
