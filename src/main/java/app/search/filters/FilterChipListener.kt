/*
 * Turns a tap on a filter chip row into a FilterItemRow action: the clicked item's section id is
 * mapped to a category, and the listener hears of it only when both the id and the category are
 * present.
 */
package app.search.filters

import app.filters.FilterLinkItem
import app.ui.recycler.ClickCallback

class FilterChipListener(private val listener: SearchFilterListViewModel.OnFilterActionListener?) :
    ClickCallback<Any> {
    override fun onClick(model: Any) {
        val model = model as FilterLinkItem
        model.sectionId?.let { sectionId ->
            SearchFilterListViewModel.findCategory(sectionId)?.let {
                listener?.onItemSelected(
                    SearchFilterListViewModel.FilterAction.FilterItemRow(
                        model.itemId,
                        it,
                    ),
                )
            }
        }
    }
}
