/*
 * Turns a clicked row into a FilterItem for the listener, choosing the item by the row's section
 * id; the model must be a CheckBoxFilter or the cast throws.
 */
package app.base

import app.filters.CheckBoxFilter
import app.ui.recycler.ClickCallback

class FilterClickHandler(val listener: FilterListAdapter.FilterClickListener?): ClickCallback<Any> {
    override fun onClick(model: Any) {
        val filter = model as CheckBoxFilter
        val key = filter.sectionId
        val type = FilterListAdapter.filterTypesByKey[key]
        listener?.let {
            when(type) {
                LocationFilterType.FACILITIES ->
                        it.onFilterItemClicked(FilterListAdapter.FilterItem.Filter(filter.itemId))
                LocationFilterType.OPEN_NOW ->
                        it.onFilterItemClicked(FilterListAdapter.FilterItem.OpenNowItem)
                // Section ids that match no LocationFilterType give null and the click is ignored.
                null -> {}
            }
        }
    }
}
