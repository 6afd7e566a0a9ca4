/*
 * Shows location items in a list adapter diffed by LocationDiffCallback. onCreateViewHolder
 * inflates a row and gives each holder the adapter's flag and callback. onBindViewHolder then
 * fills in the location, a favorite flag and a joined label, and attaches a click handler that
 * calls back through the holder.
 */
package app.locations2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.LocationItemBinding
import app.util.StringUtils
import app.ui.helpers.setOnClickAction
import com.selsanex.core.datamodels.LocationData

internal class LocationsAdapter(
    private val onLocationClicked: (LocationData) -> Unit,
    private val customUrlEnabled: Boolean
) :
    ListAdapter<LocationData, LocationViewHolder>(LocationDiffCallback) {
    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val data = getItem(position)
        val binding = holder.binding
        binding.location = data
        // A row counts as favorite only when its custom URL is not null or empty and the flag
        // given to the adapter is on.
        binding.favorite = StringUtils.isNotNullOrEmpty(data.customUrl) && holder.customUrlEnabled
        // Favorite rows get the name alone as their label, while other rows join name, preference
        // text, short address, distance label and formatted time.
        binding.label = StringUtils.join(
            if (binding.favorite == true) {
                listOf(data.name)
            } else {
                listOf(
                    data.name, data.preferenceDisplayText,
                    data.address?.shortLocationAddress(), data.distanceAccessibilityLabel,
                    data.formattedTime.toString(),
                )
            }
        )
        // Applies the pending binding changes at once, so the row shows this item's data before it
        // is measured and drawn.
        binding.executePendingBindings()
        // Each bind creates a new handler for this position's data, replacing the handler left
        // from whatever item the reused holder showed before.
        binding.root.setOnClickAction(LocationCardClickHandler(holder, data))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LocationViewHolder(
        LocationItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ), customUrlEnabled, onLocationClicked
    )
}
