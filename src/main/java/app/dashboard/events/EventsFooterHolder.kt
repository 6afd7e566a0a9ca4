/*
 * Holds a text row's generated view binding and a callback for other-information items that may be
 * null, and exposes a view type constant of zero.
 */
package app.dashboard.events

import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ClickCallback
import app.databinding.TextItemBinding
import app.locations.detail.LocationDetailAdapter

class EventsFooterHolder(
    val binding: TextItemBinding,
    @JvmField val clickCallback: ClickCallback<LocationDetailAdapter.ListItem.OtherInformationItem>?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }

}
