package app.locations.detail

import app.locations.detail.LocationDetailAdapter.ListItem
import app.ui.delegate.ClickCallback
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment

/**
 * Forwards other-information row clicks to the fragment listener. Does nothing when the listener
 * is null.
 */
class OtherInformationHandler(
    private val listener: LocationDetailFragment.ItemClickListener?
) :
    ClickCallback<ListItem.OtherInformationItems> {
    override fun onClick(model: ListItem.OtherInformationItems) {
        listener?.onItemClicked(model)
    }
}
