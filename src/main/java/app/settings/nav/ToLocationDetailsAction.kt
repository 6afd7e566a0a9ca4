/*
 * Navigation action to the location details destination, carrying optional location data, an
 * optional location id and a presenter. Navigation reads actionId and the arguments Bundle. The
 * Bundle is built fresh on each access and stores each value under its argument key, using
 * Parcelable or Serializable depending on what the value's class implements.
 */
package app.settings.nav

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.core.datamodels.LocationData
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToLocationDetailsAction constructor(
    val locationData: LocationData?,
    val presenter: Presenter,
    val locationId: String?): NavDirections {
    override val actionId: Int = R.id.to_locationDetails

    /**
     * The no-argument form uses null data and a null id with the HOME presenter.
     */
    constructor() : this(null, Presenter.HOME, null)
        @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first; if LocationData is neither Parcelable nor Serializable,
            // no locationData entry is written.
            if (Parcelable::class.java.isAssignableFrom(LocationData::class.java)) {
                result.putParcelable("locationData", this.locationData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LocationData::class.java)) {
                result.putSerializable("locationData", this.locationData as Serializable?)
            }
            // putString stores the key even when locationId is null.
            result.putString("locationId", this.locationId)
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", this.presenter as Serializable?)
            }
            return result
        }

    /**
     * Hashes locationData, locationId and presenter in that order with factor 31, counting null
     * fields as 0; actionId is left out.
     */
    override fun hashCode(): Int {
        var result = locationData?.hashCode() ?: 0
        result = result * 31 + (locationId?.hashCode() ?: 0)
        result = result * 31 + presenter.hashCode()
        return result
    }

    override fun toString(): String =
        "ToLocationDetails(locationData=$locationData, locationId=$locationId, presenter=$presenter)"
}
