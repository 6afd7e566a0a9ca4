/*
 * Describes a collapsible section header and builds its accessibility text with the companion
 * factory. The factory chooses an expand or collapse phrase based on the current state. It fills
 * in the section title and adds the item count when there is one.
 */
package app.filters

import app.localization.LocalizedStrings
import app.barcode.NavigationHelper
import app.strings.FilterKey

data class ExpandableSectionHeader(
    @JvmField
    val id: String,
    @JvmField
    val title: String,
    @JvmField
    val contentDescription: String,
    @JvmField
    val isExpanded: Boolean,
    @JvmField
    val totalCount: Int
) {

    companion object ExpandableSectionHeaderFactory {

        fun create(
            stringsDataSource: LocalizedStrings,
            id: String,
            title: String,
            isExpanded: Boolean,
            totalCount: Int
        ): ExpandableSectionHeader {

            // An expanded section gets the collapse phrase, because the hint describes what a tap
            // will do next.
            val expandAccessibilityKey =
                if (isExpanded) FilterKey.ACTION_COLLAPSE_ACCESSIBILITY_TEXT.key
                else FilterKey.ACTION_EXPAND_ACCESSIBILITY_TEXT.key
            // The count is appended right after the formatted text, with no separator. For
            // example, a totalCount of 3 adds "3", and 0 or a negative count adds nothing.
            val expandCollapseHint = if (totalCount > 0) {
                NavigationHelper.formatString(
                    stringsDataSource, expandAccessibilityKey, mapOf("filterName" to title)
                ) + totalCount
            } else {
                NavigationHelper.formatString(
                    stringsDataSource, expandAccessibilityKey,
                    mapOf("filterName" to title)
                )
            }

            return ExpandableSectionHeader(
                id = id,
                title = title,
                totalCount = totalCount, contentDescription = expandCollapseHint,
                isExpanded = isExpanded
            )
        }
    }
}
