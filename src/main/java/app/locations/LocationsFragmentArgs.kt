/*
 * Carries the locations screen's navigation arguments, a presenter that defaults to the list view
 * and an optional location id, and rebuilds them from a Bundle.
 */
package app.locations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class LocationsFragmentArgs(
    val presenter: Presenter = Presenter.LOCATIONS_LIST,
    val locationId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationsFragmentArgs {
            // Points the bundle at this class's loader so that the stored Presenter can be
            // deserialized.
            bundle.classLoader = LocationsFragmentArgs::class.java.classLoader
            // A missing key falls back to LOCATIONS_LIST, but a key that is present and holds null
            // throws IllegalArgumentException.
            val presenter: Presenter = if (bundle.containsKey("presenter")) {
                // Presenter can be read back only if it is Parcelable or Serializable; otherwise
                // UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
                    Serializable::class.java.isAssignableFrom(Presenter::class.java)
                ) {
                    bundle.get("presenter") as Presenter? ?: throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else Presenter.LOCATIONS_LIST
            val locationId : String?
            locationId = if (bundle.containsKey("locationId")) {
                bundle.getString("locationId")
            } else null
            return LocationsFragmentArgs(
                presenter,
                locationId
            )
        }
    }
}
