/*
 * Forwards a tap on an other-information row to the optional item listener, which gets the row's
 * model unchanged; when the listener is null nothing happens.
 */
package app.locations.detail

import app.locations.detail.LocationDetailAdapter.ListItem
import app.ui.recycler.ClickCallback
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment

class OtherInformationHandler(
    private val listener: LocationDetailAdapter.ItemListener?
) :
    ClickCallback<ListItem.OtherInformationItem> {
    override fun onClick(model: ListItem.OtherInformationItem) {
        listener?.onItemClicked(model)
    }
}
