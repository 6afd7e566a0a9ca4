/*
 * Turns a click on an expandable section header into a Header selection for the listener, keyed by
 * the category its id names; unknown ids are ignored.
 */
package app.eventsfilter

import app.filters.ExpandableSectionHeader
import app.ui.recycler.ClickCallback

class HeaderClickHandler(
    private val listener: EventsFilterListViewModel.FilterSelectionListener?
) : ClickCallback<Any> {

    override fun onClick(itemModel: Any) {
        val model = itemModel as ExpandableSectionHeader
        val category = EventsFilterListViewModel.CategoryLookup.getCategoryOrNull(model.id)
        if (category != null) {
            val headerItem = EventsFilterListViewModel.FilterListItem.Header(category)
            listener?.onFilterSelected(headerItem)
        }
    }
}
