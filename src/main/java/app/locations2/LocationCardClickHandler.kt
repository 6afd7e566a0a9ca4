/*
 * Click listener that hands the location it was built with to the holder's onLocationClicked
 * callback, whatever view is clicked.
 */
package app.locations2

import android.view.View
import com.selsanex.core.datamodels.LocationData

internal class LocationCardClickHandler(
    private val holder: LocationViewHolder, private val data: LocationData
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onLocationClicked(data)
    }
}
