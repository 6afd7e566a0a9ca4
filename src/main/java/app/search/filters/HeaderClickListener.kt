/*
 * Reports a tap on an expandable section header as a HeaderRow for the category whose key equals
 * the header id; unknown ids send nothing.
 */
package app.search.filters

import app.filters.ExpandableSectionHeader
import app.ui.recycler.ClickCallback

class HeaderClickListener(private val listener: SearchFilterListViewModel.OnFilterActionListener?) : ClickCallback<Any> {
    override fun onClick(model: Any) {
        val model = model as ExpandableSectionHeader
        SearchFilterListViewModel.findCategory(model.id)?.let {
            listener?.onItemSelected(
                SearchFilterListViewModel.FilterAction.HeaderRow(it),
            )
        }
    }
}
