package app.home.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.core.datamodels.WebCard
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

/**
 * Rows are inflated from the staff list row layout but bound by the fragment's inner
 * CardViewHolder.
 */
class WebCardAdapter(val homeFragment: HomeFragment, data: List<WebCard>) :
    BindableAdapter<WebCard>(data) {
    override fun getItemLayoutId(): Int = R.layout.custom_dashboard_staff_list_row_layout

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return homeFragment.CardViewHolder(view)
    }
}
