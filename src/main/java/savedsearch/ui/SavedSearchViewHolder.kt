/*
 * Holds a saved-search row binding together with the listener and strings source that its bind
 * step uses.
 */
package savedsearch.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SavedSearchBinding
import app.localization.LocalizedStrings

class SavedSearchViewHolder(
    val binding: SavedSearchBinding,
    val listener: SavedSearchListAdapter.SearchItemActionListener?,
    val stringsDataSource: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root)
