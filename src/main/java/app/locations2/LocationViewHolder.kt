/*
 * Row holder that carries the inflated binding plus the adapter's custom-URL flag and click
 * callback, so binding code reads them here.
 */
package app.locations2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LocationItemBinding
import com.selsanex.core.datamodels.LocationData

internal class LocationViewHolder(
    val binding: LocationItemBinding,
    val customUrlEnabled: Boolean,
    val onLocationClicked: (LocationData) -> Unit
) : RecyclerView.ViewHolder(binding.root)
