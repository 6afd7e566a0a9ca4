/*
 * Binds a list of custom links, one MobileAppCustomLink per row, all using the home link row
 * layout.
 */
package app.home.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.core.datamodels.MobileAppCustomLink
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class HomeLinkAdapter(private val fragment: HomeFragment, data: List<MobileAppCustomLink>) :
    BindableAdapter<MobileAppCustomLink>(data) {
    override fun getItemLayoutId(): Int = R.layout.custom_dashboard_home_link_row_layout

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // The holder is an inner class of the fragment, so it is built from this instance and can
        // reach its members.
        return fragment.CustomLinkViewHolder(view)
    }
}
