package app.locations.detail

import app.locations.detail.LocationDetailAdapter.ListItem
import app.ui.delegate.ClickCallback
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment

/**
 * Forwards contact row clicks to the fragment listener. With no listener, clicks are ignored.
 */
class ContactItemHandler(private val listener: LocationDetailFragment.ItemClickListener?) :
    ClickCallback<ListItem.ContactItems> {
    override fun onClick(model: ListItem.ContactItems) {
        listener?.onItemClicked(model)
    }
}
