package app.home.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

/**
 * ShelfRowViewHolder is an inner class of HomeFragment, so every holder is created from this
 * fragment instance.
 */
class ShelvesAdapter(val homeFragment: HomeFragment, data: List<ShelvesInfo>) :
    BindableAdapter<ShelvesInfo>(data) {
    override fun getItemLayoutId(): Int = R.layout.custom_dashboard_rating_shelves_row_layout

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return homeFragment.ShelfRowViewHolder(view)
    }
}
