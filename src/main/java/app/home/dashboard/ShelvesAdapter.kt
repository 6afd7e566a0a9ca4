package app.home.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.BindableAdapter
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

/**
 * ShelvesRowViewHolder is an inner class of HomeFragment, so every holder is created from this
 * fragment instance.
 */
class ShelvesAdapter(val homeFragment: HomeFragment, data: List<ShelvesInfo>) :
    BindableAdapter<ShelvesInfo>(data) {
    override val layoutId: Int
        get() = R.layout.custom_dashboard_rating_shelves_row_layout

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return homeFragment.ShelvesRowViewHolder(view)
    }
}
