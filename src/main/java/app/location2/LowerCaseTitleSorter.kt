/*
 * Same ordering as LowerCaseTitleComparator: titles are lowercased with the root locale, so letter
 * case does not affect the StringUtils.compare result.
 */
package app.location2

import com.selsanex.core.datamodels.InformationItem
import app.util.StringUtils
import java.util.Locale

class LowerCaseTitleSorter<T>: Comparator<InformationItem> {
    override fun compare(a: InformationItem, b: InformationItem): Int {
        return StringUtils.compare(a.title.lowercase(Locale.ROOT), b.title.lowercase(Locale.ROOT))
    }
}
