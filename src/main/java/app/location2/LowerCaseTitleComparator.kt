/*
 * Orders information items by title regardless of letter case, lowercasing both titles with the
 * root locale before StringUtils.compare.
 */
package app.location2

import com.selsanex.core.datamodels.InformationItem
import app.util.StringUtils
import java.util.Locale

class LowerCaseTitleComparator<T>: Comparator<InformationItem> {
    override fun compare(a: InformationItem, b: InformationItem): Int {
        return StringUtils.compare(a.title.lowercase(Locale.ROOT), b.title.lowercase(Locale.ROOT))
    }
}
