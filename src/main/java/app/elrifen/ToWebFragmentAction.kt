/*
 * Describes navigation to the web fragment. actionId picks the destination, and arguments packs
 * the fields into a new Bundle on each read. NavigationFlow and Presenter must be Parcelable or
 * Serializable, or building the bundle throws UnsupportedOperationException. Arguments is written
 * only when one of the two applies; otherwise the "values" key is left out. hashCode and toString
 * are written by hand and call the navigation flow "link", matching its bundle key.
 */
package app.elrifen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

data class ToWebFragmentAction(
    val values: Arguments?,
    val presenter: Presenter,
    val navigationFlow: NavigationFlow,
    val titleKey: String,
    val isDismissAvailable: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_web_fragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a type that is both Parcelable and Serializable is
            // stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                result.putParcelable("link", navigationFlow as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                result.putSerializable("link", navigationFlow as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(NavigationFlow::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("titleKey", this.titleKey)
            // Unlike the other two types, nothing throws here. When a branch applies, a null
            // values still stores null under the key.
            if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putParcelable("values", this.values as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putSerializable("values", this.values as java.io.Serializable?)
            }
            result.putBoolean("isDismissAvailable", this.isDismissAvailable)
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", this.presenter as Serializable)
            } else {
                throw UnsupportedOperationException(Presenter::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    // Hashes in link, titleKey, presenter, values, isDismissAvailable order
    override fun hashCode(): Int {
        // Equal objects still hash equally, because the data class's generated equals compares the
        // same five fields; isDismissAvailable adds 1 or 0.
        var result = navigationFlow.hashCode()
        result = 31 * result + titleKey.hashCode()
        result = 31 * result + presenter.hashCode()
        result = 31 * result + (values?.hashCode() ?: 0)
        result = 31 * result + (if (isDismissAvailable) 1 else 0)
        return result
    }

    override fun toString(): String =
        "ToWebFragment(link=$navigationFlow, titleKey=$titleKey, presenter=$presenter, values=$values, isDismissAvailable=$isDismissAvailable)"
}
