/*
 * Adds a dashboard section to the location detail list when data arrives: a header, the events row
 * and a divider are spliced into a copy of the adapter's list, which is then resubmitted.
 */
package app.locations.detail

import app.filters.DividerItem
import app.locations.detail.LocationDetailAdapter.ListItem
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment

class DashboardDataUpdater(private val fragment: LocationDetailFragment) : (DashboardData?) -> Unit {
    override fun invoke(value: DashboardData?) {
        // A null value, or an adapter that is not a LocationDetailAdapter, leaves the list
        // unchanged.
        value?.let { dashboardData ->
            val binding = fragment.binding
            binding.nestedLayoutS.recyclerView.adapter.let { adapter ->
                if (adapter is LocationDetailAdapter) {
                    // Inserting at count requires count to be at most the list size; count 2 on
                    // five items puts the new rows at 2–4 and shifts the old ones to 5–7.
                    val list = ArrayList(adapter.currentList)
                    // A null subsection becomes an empty header title.
                    list.add(adapter.count, ListItem.HeaderItem(dashboardData.subsection ?: ""))
                    list.add(adapter.count + 1, ListItem.EventsItem(dashboardData))
                    list.add(adapter.count + 2, DividerItem)
                    adapter.submitList(list)
                }
            }
        }
    }
}
