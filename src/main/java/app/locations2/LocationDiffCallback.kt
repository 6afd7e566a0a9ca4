/*
 * DiffUtil rules for location lists: rows match by id, and their contents match by comparing
 * mapped location forms.
 */
package app.locations2

import androidx.recyclerview.widget.DiffUtil
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.mapToLocation

object LocationDiffCallback : DiffUtil.ItemCallback<LocationData>() {

    override fun areItemsTheSame(oldItem: LocationData, newItem: LocationData): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Content equality is whatever equals reports for the two mapToLocation results, not for the
     * raw LocationData objects.
     */
    override fun areContentsTheSame(oldItem: LocationData, newItem: LocationData): Boolean {
        return oldItem.mapToLocation() == newItem.mapToLocation()
    }
}
