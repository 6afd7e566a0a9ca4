package app.main.binding

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.checkedout.ui.InputMethod
import app.checkedout.ui.ManualCheckoutFragment
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.SearchBibData
import ui.bibactions.BibActionBottomSheet

/**
 * The item found for a typed barcode opens the bib action sheet, as a scan does on the camera
 * screen; only while the input mode is MANUAL. The kind names the screen (3: manual checkout).
 */
class SearchResultObserver(
    private val kind: Int,
    private val fragment: ManualCheckoutFragment,
) : Observer<Pair<SearchBibData, BibAvailabilityFormat?>?> {
    override fun onChanged(value: Pair<SearchBibData, BibAvailabilityFormat?>?) {
        if (fragment.checkoutViewModel.inputModeLive.value != InputMethod.MANUAL || value == null) return
        val format = value.second ?: return
        BibActionBottomSheet().apply {
            arguments = bundleOf("bibData" to value.first, "availabilityData" to format)
            listener = fragment
            isOnHold = true
        }.show(fragment.childFragmentManager, null)
    }
}
