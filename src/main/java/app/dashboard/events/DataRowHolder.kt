/*
 * Holds a row's generated view binding, with its root as the row view, and a click callback typed
 * to contact items that may be null.
 */
package app.dashboard.events

import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ClickCallback
import app.databinding.TwoTextBinding
import app.locations.detail.LocationDetailAdapter

class DataRowHolder(
    val binding: TwoTextBinding,
    val clickHandler: ClickCallback<LocationDetailAdapter.ListItem.ContactItem>?
) :
    RecyclerView.ViewHolder(binding.root)
