/*
 * Holds a header row's binding, whose root becomes the item view, and an optional click callback
 * that ViewAllClickAction reads when a click arrives.
 */
package app.savedsearch

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextButtonBinding
import app.savedsearch.SavedSearchesAdapter.Item.Header
import app.ui.recycler.ClickCallback

class HeaderViewHolder(val binding: TextButtonBinding, val clickHandler: ClickCallback<Header>?) : RecyclerView.ViewHolder(binding.root)
