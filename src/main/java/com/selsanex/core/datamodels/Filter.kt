/*
 * Immutable filter group with checkbox entries, name and slug; @Parcelize generates its Parcelable
 * code.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filter(
    val checkboxes: List<Checkboxes>,
    val checked: Int,
    val name: String,
    val slug: String
): Parcelable
