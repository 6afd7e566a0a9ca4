/*
 * Builds a multi-type list adapter from row delegates keyed by view type, and routes header,
 * checkbox and row clicks through separate handlers to one optional selection listener. The
 * companion resolves section ids to filter categories for those handlers.
 */
package app.eventsfilter

import app.librarymessage.list.MessageItemDiffAdapter as SectionHeaderDelegate
import app.ui.adapter.MultiTypeAdapter as CheckBoxFilterDelegate
import app.ui.recycler.MultiTypeListAdapter as FilterRowDelegate
import app.ui.recycler.viewType
import app.localization.LocalizedStrings
import app.search.adapters.MultiTypeSearchAdapter
import com.selsanex.core.datamodels.EventsFilterCategory

/**
 * If two delegates report the same viewType, mapOf keeps only the later one.
 */
class EventsFilterListViewModel(
    val stringsDataSource: LocalizedStrings,
    val sectionKey: String?,
    val minSelection: Int?,
    maximumSelection: Int?,
    listener: FilterSelectionListener?
) : MultiTypeSearchAdapter(
    mapOf(
        SectionHeaderDelegate(sectionKey, HeaderClickHandler(listener)).let { it.viewType to it },
        CheckBoxFilterDelegate(SelectedFilterHandler(listener), 2).let { it.viewType to it },
        FilterRowDelegate(FilterItemClickHandler(listener), 2).let { it.viewType to it },
        FilterRowDelegate(1).let { it.viewType to it },
    )
) {

    val maxSelection: Int? = maximumSelection

    val filtersByKey: LinkedHashMap<String, Int> = LinkedHashMap()


    // A fun interface, so a lambda can act as the listener; header picks and filter picks both
    // arrive here.
    fun interface FilterSelectionListener {
        fun onFilterSelected(item : EventsFilterListViewModel.FilterListItem)
    }


    sealed class FilterListItem {
        data class Header(
            val category: EventsFilterCategory
        ) : FilterListItem()

        data class Filter(
            val id: String,
            val category: EventsFilterCategory
        ) : FilterListItem()
    }

    companion object CategoryLookup {
        /**
         * Built once, on first use, from every category keyed by its key; associateBy keeps the
         * last value when keys repeat.
         */
        val categoryMap: Map<String, EventsFilterCategory> by lazy {
            EventsFilterCategory.values().associateBy { it.key }
        }

        /**
         * Returns null for an unknown id, and the click handlers then ignore the click.
         */
        fun getCategoryOrNull(sectionId: String): EventsFilterCategory? {
            return categoryMap[sectionId]
        }
    }
}
