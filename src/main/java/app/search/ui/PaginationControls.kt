/*
 * Builds the paging title and the accessibility descriptions from a Pagination's current page and
 * page count. Every label comes from formatCount, which fills the "count" placeholder of a
 * localized string with a locale-formatted number. A navigation description is left null when that
 * move is impossible. The data class turns each null into a false has-flag, so visibility follows
 * from which descriptions exist.
 */
package app.search.ui

import app.barcode.NavigationHelper
import com.selsanex.core.datamodels.Pagination
import app.localization.LocalizedStrings
import app.localization.formatInteger
import app.strings.LocaleFormatter
import app.strings.SearchStringKey

data class PaginationControls(
    val titleText: String,
    val titleContentDescription: String,
    val firstPageContentDescription: String?,
    val previousPageContentDescription: String?,
    val nextPageContentDescription: String?
) {
    /**
     * Each flag is true only when its description was built. isVisible is false only when all
     * three are null; for example, page 1 of 1 has no first, previous or next.
     */
    val hasPreviousPage: Boolean = previousPageContentDescription != null
    val hasNextPage: Boolean = nextPageContentDescription != null
    val hasFirstPage: Boolean = firstPageContentDescription != null
    val isVisible: Boolean = hasPreviousPage || hasNextPage || hasFirstPage

    object PaginationControlsFactory {
        fun create(
            pagination: Pagination,
            stringsDataSource: LocalizedStrings,
            localeProvider: LocaleFormatter
        ): PaginationControls {
            // Pages are treated as starting at 1: previous needs a page above 1, and first needs a
            // page above 2.
            val currentPage = pagination.page
            val totalPages = pagination.pages

            val titleText = formatCount(
                stringsDataSource,
                localeProvider,
                SearchStringKey.PAGE_COUNT,
                currentPage
            )
            val titleContentDescription = formatCount(
                stringsDataSource,
                localeProvider,
                SearchStringKey.PAGINATION_CURRENT_PAGE_ACCESSIBILITY_TEXT,
                currentPage
            )
            // The string is always formatted, and takeIf then drops it before page 3. On page 2
            // the previous description already targets page 1. For example, page 5 of 9 yields
            // first 1, previous 4 and next 6.
            val firstPageText = formatCount(
                stringsDataSource,
                localeProvider,
                SearchStringKey.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT,
                1
            ).takeIf { currentPage > 2 }
            val previousPageText = formatCount(
                stringsDataSource,
                localeProvider,
                SearchStringKey.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT,
                currentPage - 1
            ).takeIf { currentPage > 1 }
            // Dropped on the last page, and also whenever pages is not above the current page.
            val nextPageText = formatCount(
                stringsDataSource,
                localeProvider,
                SearchStringKey.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT,
                currentPage + 1
            ).takeIf { currentPage < totalPages }

            return PaginationControls(
                titleText = titleText,
                titleContentDescription = titleContentDescription,
                firstPageContentDescription = firstPageText,
                previousPageContentDescription = previousPageText,
                nextPageContentDescription = nextPageText
            )
        }

        /**
         * Formats count with the locale's number rules and substitutes it for "count" in the
         * string stored under key.
         */
        fun formatCount(
            stringsDataSource: LocalizedStrings,
            localeProvider: LocaleFormatter,
            key: SearchStringKey,
            count: Int
        ): String = NavigationHelper.formatString(
            stringsDataSource,
            key.key,
            mapOf("count" to formatInteger(count, localeProvider))
        )

        /**
         * Overload where one object, such as the WebContentViewModel, acts as both the string
         * source and the number settings.
         */
        fun <T> formatCount(
            stringsDataSource: T,
            localeProvider: T,
            key: SearchStringKey,
            count: Int
        ): String where T : LocalizedStrings, T : LocaleFormatter = NavigationHelper.formatString(
            stringsDataSource,
            key.key,
            mapOf("count" to formatInteger(count, localeProvider))
        )
    }
}
