/*
 * Describes navigation to the web screen: the action id is to_web_fragment, and the arguments
 * Bundle carries the link, title key, optional values, dismiss flag and presenter. A new Bundle is
 * built on every read of arguments, and a runtime class check chooses Parcelable or Serializable
 * storage for each typed value.
 */
package app.locations.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R.id as ViewIds
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

data class ToWebAction(val link: NavigationFlow, val titleKey: String, val presenter: Presenter, val values: Arguments?, val isDismissAvailable: Boolean) :
    NavDirections {
    override val actionId: Int = ViewIds.to_web_fragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a class that is both is stored as Parcelable; if it is
            // neither, building the Bundle throws.
            if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                result.putParcelable("link", link as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                result.putSerializable("link", link)
            } else {
                throw UnsupportedOperationException(NavigationFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("titleKey", titleKey)
            // Unlike link and presenter, values is silently left out when Arguments is neither
            // Parcelable nor Serializable; a null values is stored as a null entry under its key.
            if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putParcelable("values", values as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putSerializable("values", values as Serializable?)
            }

            result.putBoolean("isDismissAvailable", isDismissAvailable)
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", presenter)
            } else {
                throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ToWebFragment(link=$link, titleKey=$titleKey, presenter=$presenter, values=$values, isDismissAvailable=$isDismissAvailable)"
}
