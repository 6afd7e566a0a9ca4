/*
 * Holds the location detail screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads each of the three keys only when present, falling back to the same defaults as
 * the constructor, and rejects a presenter key that maps to null.
 */
package app.locations.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.core.datamodels.LocationData
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class LocationDetailArgs(val locationData: LocationData? = null, val locationId: String? = null, val presenter: Presenter = Presenter.HOME) :
    NavArgs {
    override fun toString(): String =
        "LocationDetailFragmentArgs(locationData=$locationData, locationId=$locationId, presenter=$presenter)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationDetailArgs {
            // Sets the class loader so custom Parcelable values in the bundle can be unmarshalled
            // with this app's classes.
            bundle.classLoader = LocationDetailArgs::class.java.classLoader
            return LocationDetailArgs(
                if (bundle.containsKey("locationData") ) {
                    // If LocationData is neither Parcelable nor Serializable, this throws whenever
                    // the key exists, even if its value is null.
                    if (Parcelable::class.java.isAssignableFrom(LocationData::class.java) || Serializable::class.java.isAssignableFrom(
                            LocationData::class.java
                        )
                    ) {
                        // A present key holding null yields a null locationData, unlike presenter,
                        // which rejects null.
                        bundle["locationData"] as LocationData?
                    } else {
                        throw UnsupportedOperationException(LocationData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else null,
                if (bundle.containsKey("locationId")) {
                    // A missing locationId stays null; nothing here requires either locationData
                    // or locationId to be set.
                    bundle.getString("locationId")
                } else null,
                if (bundle.containsKey("presenter")) {
                    // A missing presenter defaults to HOME, but a present key mapped to null
                    // throws IllegalArgumentException.
                    if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) || Serializable::class.java.isAssignableFrom(
                            Presenter::class.java
                        )
                    ) {
                        (bundle["presenter"] as Presenter?)
                            ?: throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else Presenter.HOME
            )
        }
    }
}
