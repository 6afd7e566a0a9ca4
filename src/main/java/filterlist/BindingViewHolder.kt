package filterlist

import androidx.lifecycle.LiveData
import app.eventsfilter.BaseEventsFilterViewModel
import app.filters.CheckBoxFilter
import app.filters.ExpandableSectionHeader
import app.librarymessage.list.MessageItemDiffAdapter
import app.localization.LocalizedStrings
import app.search.adapters.MultiTypeSearchAdapter
import app.ui.adapter.MultiTypeAdapter
import app.ui.recycler.ClickCallback
import app.ui.recycler.MultiTypeListAdapter
import app.ui.recycler.viewType
import com.selsanex.core.datamodels.webcontent.WebContentFilterCategory

/**
 * The web content filter list: a header per category (its count badge in the library's colour),
 * the category's filters as checkboxes and a divider after each category. A header tap reports
 * its category, a checkbox tap the filter's id.
 */
class BindingViewHolder(
    viewModel: BaseEventsFilterViewModel,
    val headerStyle: LocalizedStrings,
    val applyVisible: LiveData<Boolean>,
    themeColor: Int?,
    listener: Listener?
) : MultiTypeSearchAdapter(
    mapOf(
        MessageItemDiffAdapter(viewModel.primaryBrandColor, ClickCallback<Any> { header ->
            categoryOf((header as ExpandableSectionHeader).id)?.let { listener?.onItemClick(Item.CategoryItem(it)) }
        }).let { it.viewType to it },
        MultiTypeAdapter(ClickCallback<Any> { listener?.onItemClick(Item.KeyItem((it as CheckBoxFilter).itemId)) }, MultiTypeAdapter.TYPE_FILTER)
            .let { it.viewType to it },
        MultiTypeListAdapter(1).let { it.viewType to it },
    )
) {
    /** The checked tint of the checkboxes: the library's colour, else the theme's. */
    val primaryColor: Int? = viewModel.brandColorInt ?: themeColor

    /** The unchecked tint: the checkbox's own. */
    val secondaryColor: Int? = null

    /** The adapter position of each header (by category key) and checkbox (by filter id). */
    val itemPositions: MutableMap<String, Int> = mutableMapOf()

    fun interface Listener {
        fun onItemClick(item: Item?)
    }

    sealed class Item {
        data class CategoryItem(val category: WebContentFilterCategory) : Item()

        data class KeyItem(val key: String) : Item()
    }

    companion object {
        /** The category whose key a header's id is; null for none. */
        fun categoryOf(key: String): WebContentFilterCategory? = WebContentFilterCategory.values().firstOrNull { it.key == key }
    }
}
