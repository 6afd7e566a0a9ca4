/*
 * Models the rows of the shelves list: section headers, carousels of BibsData, and labelled
 * shelves with margin and padding settings.
 */
package app.elrifen

import com.selsanex.core.datamodels.BibsData

/**
 * Only Shelf passes its navAction to the base constructor. SectionHeader and Carousel pass null
 * there but still override navAction, so reading navAction always gives the subclass value.
 */
sealed class ShelfItem2(open val navAction: NavDestination?) {
    data class SectionHeader(
        val sectionName: String,
        override val navAction: NavDestination? = null
    ) : ShelfItem2(null)
    data class Carousel(
        val bibsData: List<BibsData>,
        override val navAction: NavDestination? = null
    ) : ShelfItem2(null)
    data class Shelf(
        val label: String,
        val sizeAttributes: SizeAttributes,
        val value: String?,
        override val navAction: NavDestination?
    ) : ShelfItem2(navAction) {
        data class SizeAttributes(
            val margin: Margin,
            val padding: Padding
        ) {
            enum class Margin {
                NONE,
                SMALL,
                REGULAR,
                LARGE
            }
            enum class Padding {
                SMALL,
                REGULAR
            }
        }
    }
}
