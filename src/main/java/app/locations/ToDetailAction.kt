/*
 * Describes navigation to the location detail destination and packs the location data, the
 * presenter and the optional id into a Bundle that is rebuilt on each read of arguments.
 */
package app.locations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.core.datamodels.LocationData
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable

data class ToDetailAction(
    val locationData: LocationData,
    val presenter: Presenter,
    val locationId: String?
) : NavDirections {
    /**
     * Resource id of the navigation action that this direction triggers.
     */
    override val actionId: Int = R.id.to_detail

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tried before Serializable; a LocationData that is neither makes
            // reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(LocationData::class.java)) {
                putParcelable("locationData", this@ToDetailAction.locationData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocationData::class.java)) {
                putSerializable("locationData", this@ToDetailAction.locationData as Serializable)
            } else {
                throw UnsupportedOperationException("${LocationData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike locationData, a Presenter that is neither type is left out of the bundle
            // without an error.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                putParcelable("presenter", this@ToDetailAction.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                putSerializable("presenter", this@ToDetailAction.presenter as Serializable)
            }
            // Written even when null, so the locationId key is always present.
            putString("locationId", this@ToDetailAction.locationId)
        }

    /**
     * Replaces the data class toString and prints the name ToDetail instead of ToDetailAction.
     */
    override fun toString(): String =
        "ToDetail(locationData=$locationData, presenter=$presenter, locationId=$locationId)"
}
