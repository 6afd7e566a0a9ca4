/*
 * Recycler adapter for the location filter list, built on MultiTypeSearchAdapter with three
 * delegates keyed by view type: a section header, clickable filter rows and a stream delegate.
 * Filter row clicks go through FilterClickHandler, which maps them to FilterItem values for the
 * FilterClickListener. itemPositions maps item keys to list positions, and the fragment reads it
 * to put focus back on a toggled row.
 */
package app.base

import app.filters.SectionHeaderDelegate
import app.search.adapters.MultiTypeSearchAdapter
import app.ui.adapter.MultiTypeAdapter
import app.ui.recycler.DelegateAdapter as AdapterDelegate
import app.ui.recycler.MultiTypeListAdapter as StreamDelegate
import app.ui.recycler.viewType
import com.selsanex.ui.fragments.mainfragments.locations.filters.LocationsFilterViewModel

class FilterListAdapter(
        private val stringsDataSource: LocationsFilterViewModel,
        sectionTitle: String,
        private val primaryCount: Int?,
        private val secondaryCount: Int?,
        filterItemClickListener: FilterClickListener?
    ): MultiTypeSearchAdapter(delegatesFor(sectionTitle, filterItemClickListener)) {
    companion object {
        /**
         * Lookup from section id to filter type, built once on first use.
         */
        internal val filterTypesByKey by lazy {
            LocationFilterType.values().associateBy { it.key }
        }

        private fun delegatesFor(
            sectionTitle: String,
            listener: FilterClickListener?
        ): Map<Class<*>, AdapterDelegate<out Any>> {
            val sectionHeaderDelegate = SectionHeaderDelegate(sectionTitle)
            val filterDelegate = MultiTypeAdapter(FilterClickHandler(listener), 2)
            val streamDelegate = StreamDelegate(1)

            // Keys come from each delegate's viewType, so two delegates with equal view types
            // would collapse into one entry.
            return mapOf(
            sectionHeaderDelegate.viewType to sectionHeaderDelegate,
            filterDelegate.viewType to filterDelegate,
            streamDelegate.viewType to streamDelegate
            )
        }
    }

    interface FilterClickListener {
        fun onFilterItemClicked(item: FilterItem)
    }

    sealed class FilterItem {
        data class Filter(val typeId: String): FilterItem()
        object OpenNowItem: FilterItem()
    }

    val itemPositions: MutableMap<String, Int> = mutableMapOf()
}
