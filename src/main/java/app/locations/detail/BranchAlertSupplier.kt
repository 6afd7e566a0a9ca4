/*
 * Supplies the text under TimingLabelKey.BRANCH_ALERT, looked up in the view model's strings on
 * every call.
 */
package app.locations.detail

import app.strings.TimingLabelKey
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel

class BranchAlertSupplier(private val model: LocationDetailViewModel) : () -> String {
    override fun invoke() = model.strings.getString(TimingLabelKey.BRANCH_ALERT.key)
}
