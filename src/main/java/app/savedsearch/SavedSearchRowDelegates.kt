package app.savedsearch

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.savedsearch.SavedSearchesAdapter.Item.Header
import app.savedsearch.SavedSearchesAdapter.Item.SearchItem
import app.ui.recycler.ClickCallback
import app.ui.recycler.DelegateAdapter
import com.google.android.material.button.MaterialButton
import com.selsanex.surreypl.R

/** A row holder over an inflated layout; the delegates below find their views in it. */
class SavedSearchRowHolder(parent: RecyclerView, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

/** The saved-search panel's header: its title, and "view all", which calls back with the header. */
class SavedSearchHeaderDelegate(clickCallback: ClickCallback<Header>?) :
    DelegateAdapter<Header>(Header::class.java, clickCallback) {
    override val layoutId = R.layout.item_saved_search_header_layout

    override fun areItemsTheSame(oldItem: Header, newItem: Header) = true

    override fun areContentsTheSame(oldItem: Header, newItem: Header) = oldItem == newItem

    override fun createViewHolder(parent: RecyclerView) = SavedSearchRowHolder(parent, layoutId)

    override fun bindViewHolder(item: Header, viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.requireViewById<TextView>(R.id.textView).apply {
            text = item.title
            contentDescription = item.titleContentDescription
        }
        viewHolder.itemView.requireViewById<MaterialButton>(R.id.actionButton).apply {
            text = item.viewAllText
            contentDescription = item.viewAllContentDescription
            setOnClickListener { clickCallback?.onClick(item) }
        }
    }
}

/** One saved search of the panel: its name; a tap calls back with the item. */
class SavedSearchItemDelegate(clickCallback: ClickCallback<SearchItem>?) :
    DelegateAdapter<SearchItem>(SearchItem::class.java, clickCallback) {
    override val layoutId = R.layout.item_saved_search_layout

    override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem) =
        oldItem.savedSearch.id == newItem.savedSearch.id

    override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem) = oldItem == newItem

    override fun createViewHolder(parent: RecyclerView) = SavedSearchRowHolder(parent, layoutId)

    override fun bindViewHolder(item: SearchItem, viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.requireViewById<TextView>(R.id.bound_1).text = item.savedSearch.name
        viewHolder.itemView.contentDescription = item.contentDescription
        viewHolder.itemView.setOnClickListener { clickCallback?.onClick(item) }
    }
}
