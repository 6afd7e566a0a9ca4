package app.home.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.core.datamodels.EventEntityDataModel
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

/**
 * EventViewHolder is an inner class of HomeFragment, so every holder is created from this
 * fragment instance.
 */
class EventAdapter(val homeFragment: HomeFragment, data: List<EventEntityDataModel>) :
    BindableAdapter<EventEntityDataModel>(data) {
    override fun getItemLayoutId(): Int = R.layout.custom_dashboard_event_row_layout

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return homeFragment.EventViewHolder(view)
    }
}
