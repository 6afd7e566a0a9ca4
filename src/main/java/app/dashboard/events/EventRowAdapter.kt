package app.dashboard.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.core.datamodels.EventEntityDataModel
import com.selsanex.surreypl.R

/**
 * Fills custom_dashboard_event_row_layout rows using the package-level EventRowHolder, not the
 * delegate's inner one.
 */
class EventRowAdapter(
    list: List<EventEntityDataModel>,
    private val owner: EventsLocationDelegate
) : BindableAdapter<EventEntityDataModel>(list) {
    override fun getLayoutId(): Int {
        return R.layout.custom_dashboard_event_row_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return app.dashboard.events.EventRowHolder(view)
    }
}
