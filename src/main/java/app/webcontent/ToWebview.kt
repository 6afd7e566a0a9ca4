/*
 * Describes navigation to the webview destination. It carries a title key, a navigation flow, a
 * presenter, optional arguments and a dismiss flag. Each read of arguments builds a fresh Bundle.
 * For each object, the getter chooses Parcelable or Serializable storage by checking the declared
 * class at runtime.
 */
package app.webcontent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

data class ToWebview(
    val titleKey: String = "",
    val link: NavigationFlow,
    val presenter: Presenter,
    val values: Arguments?,
    val isDismissAvailable: Boolean
) : NavDirections {
    /**
     * Takes the same data in a different parameter order and always sets titleKey to the empty
     * string.
     */
    constructor(
        values: Arguments?,
        presenter: Presenter,
        link: NavigationFlow,
        isDismissAvailable: Boolean
    ) : this("", link, presenter, values, isDismissAvailable)

    /**
     * Identifies the navigation action to the webview destination in the navigation graph.
     */
    override val actionId: Int = R.id.to_webview

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("titleKey", this.titleKey)
            // values is nullable, so null passes through the cast. If Arguments is neither
            // Parcelable nor Serializable, values is left out of the bundle without any error.
            if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putParcelable("values", this.values as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putSerializable("values", this.values as Serializable?)
            }
            // link and presenter are required. When either type supports neither interface,
            // reading arguments throws UnsupportedOperationException rather than skipping the
            // entry.
            if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                result.putParcelable("link", this.link as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                result.putSerializable("link", this.link as Serializable)
            } else {
                throw UnsupportedOperationException(NavigationFlow::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Stored under the same key name as the property, like every other entry, so the
            // receiving side can read it back by that name.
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

}
