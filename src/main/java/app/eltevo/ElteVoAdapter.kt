/*
 * Binds branch data into item_preferred_location_layout rows for the fragment's list; each row
 * holder is the fragment's inner BranchViewHolder, so the fragment decides how a row is filled and
 * clicked.
 */
package app.eltevo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.core.datamodels.BranchData
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoFragment

class ElteVoAdapter constructor(
    private val fragment: ElteVoFragment,
    list: List<BranchData>
) : BindableAdapter<BranchData>(list) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_preferred_location_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return fragment.BranchViewHolder(view)
    }
}
