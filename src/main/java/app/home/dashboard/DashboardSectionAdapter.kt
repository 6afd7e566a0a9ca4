/*
 * Supplies the outer list of dashboard sections. Every item gets the same section layout and a
 * DashboardSectionViewHolder, which is built as an inner class of the given fragment instance.
 */
package app.home.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class DashboardSectionAdapter(val homeFragment: HomeFragment, data: List<DashboardSection>) :
    BindableAdapter<DashboardSection>(data) {
    override fun getItemLayoutId(): Int = R.layout.custom_dashboard_section_layout

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return homeFragment.DashboardSectionViewHolder(view)
    }
}
