/*
 * Handles a tap on a checkbox filter row by sending its item id and resolved category to the
 * listener as a FilterItemRow.
 */
package app.search.filters

import app.filters.CheckBoxFilter
import app.ui.recycler.ClickCallback

class FilterItemListener(
    private val listener: SearchFilterListViewModel.OnFilterActionListener?,
) : ClickCallback<Any> {
    override fun onClick(model: Any) {
        // A null section id, an unmatched category key or a null listener drops the click
        // silently.
        val model = model as CheckBoxFilter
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
