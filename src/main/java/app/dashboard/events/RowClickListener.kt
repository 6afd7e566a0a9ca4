package app.dashboard.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.locations.detail.LocationDetailAdapter
import app.savedsearch.SavedSearchesAdapter.Item.SearchItem
import app.savedsearch.SearchItemViewHolder

/**
 * A row's click: hands the row's item to its holder's callback. kind 0 is a contact row
 * (DataRowHolder), 1 a saved search (SearchItemViewHolder).
 */
class RowClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (holder as DataRowHolder).clickHandler?.onClick(item as LocationDetailAdapter.ListItem.ContactItem)
            else -> (holder as SearchItemViewHolder).clickHandler?.onClick(item as SearchItem)
        }
    }
}
