/*
 * Orders dashboard sections by ascending position; passing a null section throws
 * NullPointerException.
 */
package app.home

import com.selsanex.core.datamodels.DashboardSection
import java.util.Comparator

class DashboardSectionPositionComparator<T> : Comparator<DashboardSection> {

    override fun compare(p0: DashboardSection?, p1: DashboardSection?): Int =
        compareValues(p0!!.position, p1!!.position)
}
