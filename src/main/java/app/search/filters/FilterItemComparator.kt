/*
 * Sorts non-FilterLinkItem entries before FilterLinkItem ones, since compareValues ranks false
 * below true.
 */
package app.search.filters

import app.filters.FilterLinkItem
import kotlin.comparisons.compareValues
import java.util.Comparator

class FilterItemComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) =
        compareValues(a is FilterLinkItem, b is FilterLinkItem)
}
