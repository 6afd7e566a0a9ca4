package app.home.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.core.datamodels.StaffListData
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

/**
 * StaffMemberViewHolder is an inner class of HomeFragment, so every holder is created from this
 * fragment instance.
 */
class StaffListAdapter(private val fragment: HomeFragment, data: List<StaffListData>) :
    BindableAdapter<StaffListData>(data) {
    override fun getItemLayoutId(): Int = R.layout.custom_dashboard_staff_list_row_layout

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return fragment.StaffMemberViewHolder(view)
    }
}
