/*
 * Handles a tap on an ImageActionHandler row by turning its item id and resolved category into a
 * FilterItemRow for the listener.
 */
package app.search.filters

import app.filters.ui.ImageActionHandler
import app.ui.recycler.ClickCallback

class SectionFilterListener(private val listener: SearchFilterListViewModel.OnFilterActionListener?) : ClickCallback<Any> {
    override fun onClick(model: Any) {
        // A null section id, an unknown category key or a null listener means the click is
        // ignored.
        val model = model as ImageActionHandler
        model.sectionId?.let { sectionId ->
            SearchFilterListViewModel.findCategory(sectionId)?.let { category ->
                listener?.onItemSelected(
                    SearchFilterListViewModel.FilterAction.FilterItemRow(
                        model.itemId,
                        category,
                    ),
                )
            }
        }
    }
}
