/*
 * Adapter for the search filter list that builds checkbox rows from flattened filter groups and
 * connects each row type's click callback to one shared OnFilterActionListener. Each callback
 * casts the clicked model, maps its section id to a SearchFilterCategory through findCategory, and
 * emits a FilterAction: header taps produce HeaderRow and item taps produce FilterItemRow. The
 * delegate map is fixed at construction from the title and the listener.
 */
package app.search.filters

import app.localization.formatInteger
import app.ui.adapter.MultiTypeAdapter as FilterItemAdapter
import app.ui.adapter.CheckoutListAdapter as SectionFilterItemAdapter
import app.librarymessage.list.MessageItemDiffAdapter
import app.ui.recycler.MultiTypeListAdapter as RegionItemAdapter
import app.ui.recycler.viewType
import app.search.adapters.MultiTypeSearchAdapter
import app.strings.FilterKey
import app.strings.LocaleFormatter
import app.filters.CheckBoxFilter
import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.core.datamodels.SearchFilterGroup
import com.selsanex.ui.fragments.mainfragments.search.filters.SearchFilterViewModel

/**
 * buildDelegates runs as the superclass constructor argument, before this instance exists, so it
 * lives in the companion and can see only the constructor parameters.
 */
class SearchFilterListViewModel(
    private val stringsDataSource: SearchFilterViewModel,
    val localeProvider: LocaleFormatter,
    messageTitle: String?,
    private val countLow: Int?,
    private val countHigh: Int?,
    onFilterAction: OnFilterActionListener?,
) : MultiTypeSearchAdapter(
    buildDelegates(
        messageTitle = messageTitle,
        onFilterAction = onFilterAction,
    ),
) {
    val entries = LinkedHashMap<String, Int>()

    /** The strings source, under the name the sheet reads. */
    val stringsSource: SearchFilterViewModel get() = stringsDataSource

    /**
     * Maps each filter in the group to a CheckBoxFilter. SORT_BY rows keep the bare name, while
     * other rows append the count, so a filter Red with count 12 gets the label Red (n), where n
     * is formatInteger(12, localeProvider). Preferred filters get the PREFERRED text and others
     * get null; setting disabled turns off every row.
     */
    fun buildFilterItems(
        group: SearchFilterGroup.FlattenedGroup,
        disabled: Boolean,
    ): List<CheckBoxFilter> = group.filters.map { filter ->
        CheckBoxFilter(
            group.category.key,
            filter.id,
            if (group.category == SearchFilterCategory.SORT_BY) filter.name else "${filter.name} (${formatInteger(filter.count, localeProvider)})",
            if (filter.isPreferred) stringsDataSource.getString(FilterKey.PREFERRED.key) else null,
            filter.isPreferred,
            filter.isSelected,
            !disabled,
            group.category === SearchFilterCategory.SORT_BY,
            countLow,
            countHigh,
        )
    }

    fun interface OnFilterActionListener {
        fun onItemSelected(action: FilterAction)
    }

    sealed class FilterAction {
        data class HeaderRow(val category: SearchFilterCategory) : FilterAction()
        data class FilterItemRow(val id: String, val category: SearchFilterCategory) : FilterAction()
    }

    companion object {
        /**
         * Built once on the first lookup; if two categories share a key, associateBy keeps the
         * later one.
         */
        private val categoriesByKey: Map<String, SearchFilterCategory> by lazy {
            SearchFilterCategory.values().associateBy { it.key }
        }

        fun findCategory(sectionId: String): SearchFilterCategory? = categoriesByKey[sectionId]

        // Each item delegate is keyed by its own view type.
        private fun buildDelegates(messageTitle: String?, onFilterAction: OnFilterActionListener?) =
            mapOf(
                MessageItemDiffAdapter(messageTitle, HeaderClickListener(onFilterAction)).let { it.viewType to it },
                FilterItemAdapter(FilterItemListener(onFilterAction), 2).let { it.viewType to it },
                SectionFilterItemAdapter(SectionFilterListener(onFilterAction), 6).let { it.viewType to it },
                FilterItemAdapter(FilterChipListener(onFilterAction), 5).let { it.viewType to it },
                SectionFilterItemAdapter(1).let { it.viewType to it },
                RegionItemAdapter(1).let { it.viewType to it },
            )
    }
}
