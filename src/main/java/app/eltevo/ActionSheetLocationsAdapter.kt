package app.eltevo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.core.datamodels.BranchData
import com.selsanex.surreypl.R

/**
 * Adapter for the sheet's branch list. It uses item_preferred_location_layout, the same row layout
 * as ElteVoAdapter.
 */
class ActionSheetLocationsAdapter constructor(
    private val sheet: PreferredLocationActionSheet,
    list: List<BranchData>
) : BindableAdapter<BranchData>(list) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_preferred_location_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return sheet.BranchViewHolder(view)
    }
}
