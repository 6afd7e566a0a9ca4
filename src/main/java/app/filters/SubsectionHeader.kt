/*
 * Describes a subsection header with an id, a title and a drawable icon.
 */
package app.filters

import androidx.annotation.DrawableRes

data class SubsectionHeader(
    val id: String,
    val title: String,
    @DrawableRes val icon: Int
)
