/*
 * Turns a click on a checkbox row into a Filter selection carrying the row's item id and the
 * category named by its section id; rows with no section id, or an unknown one, are dropped.
 */
package app.eventsfilter

import app.filters.CheckBoxFilter
import app.ui.recycler.ClickCallback

class SelectedFilterHandler(
    private val listener: EventsFilterListViewModel.FilterSelectionListener?
) : ClickCallback<Any> {

    override fun onClick(itemModel: Any) {
        val model = itemModel as CheckBoxFilter
        val key = model.sectionId
        if (key != null) {

            val category = EventsFilterListViewModel.CategoryLookup.getCategoryOrNull(key)
            if (category != null) {

                val filterItem = EventsFilterListViewModel.FilterListItem.Filter(model.itemId, category)

                listener?.onFilterSelected(filterItem)
            }
        }
    }
}
