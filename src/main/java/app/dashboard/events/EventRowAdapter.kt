/*
 * Gives BindableAdapter the event row layout and gets each holder from the owning delegate, so
 * every row is an EventRowHolder that can reach that delegate's strings and navigator.
 */
package app.dashboard.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.core.datamodels.EventEntityDataModel
import com.selsanex.surreypl.R

/**
 * Fills custom_dashboard_event_row_layout rows with the delegate's EventRowHolder.
 */
class EventRowAdapter(
    list: List<EventEntityDataModel>,
    private val owner: EventsLocationDelegate
) : BindableAdapter<EventEntityDataModel>(list) {
    override fun getItemLayoutId(): Int {
        return R.layout.custom_dashboard_event_row_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // EventRowHolder is an inner class, so it can only be built from the owner instance.
        return owner.EventRowHolder(view)
    }
}
