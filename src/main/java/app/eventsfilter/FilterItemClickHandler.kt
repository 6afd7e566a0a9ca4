/*
 * Turns a click on a switch row into a Filter selection for the listener, with the row's section
 * id resolved to a category; rows without a known section are ignored.
 */
package app.eventsfilter

import app.filters.SwitchFilter
import app.ui.recycler.ClickCallback

class FilterItemClickHandler(
    private val listener: EventsFilterListViewModel.FilterSelectionListener?
) : ClickCallback<Any> {

    override fun onClick(itemModel: Any) {
        // Any other model type fails this cast.
        val model = itemModel as SwitchFilter
        val mapKey = model.sectionId
        if (mapKey != null) {

            val categoryEnum = EventsFilterListViewModel.CategoryLookup.getCategoryOrNull(mapKey)
            if (categoryEnum != null) {
                val filterItem = EventsFilterListViewModel.FilterListItem.Filter(model.itemId, categoryEnum)

                listener?.onFilterSelected(filterItem)
            }
        }
    }
}
