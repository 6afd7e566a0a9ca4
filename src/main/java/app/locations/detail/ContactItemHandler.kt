/*
 * Forwards a tap on a contact row to the screen's optional item listener; with no listener the tap
 * is ignored.
 */
package app.locations.detail

import app.locations.detail.LocationDetailAdapter.ListItem
import app.ui.recycler.ClickCallback
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment

class ContactItemHandler(private val listener: LocationDetailAdapter.ItemListener?) :
    ClickCallback<ListItem.ContactItem> {
    override fun onClick(model: ListItem.ContactItem) {
        listener?.onItemClicked(model)
    }
}
