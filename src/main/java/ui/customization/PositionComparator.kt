/*
 * Sorts customization items in ascending order of their position.
 */
package ui.customization

import com.selsanex.core.datamodels.HomeCustomizationDataModel

/**
 * Orders [HomeCustomizationDataModel] items by their position.
 */
object PositionComparator : Comparator<HomeCustomizationDataModel> {
    override fun compare(a: HomeCustomizationDataModel, b: HomeCustomizationDataModel): Int {
        // For example, position 2 sorts before 5.
        return compareValues(a.position, b.position)
    }
}
