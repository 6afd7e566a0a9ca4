/*
 * Describes a navigation action to the bib page destination, carrying a navigation flow, a title
 * key, a presenter, optional arguments and a dismiss flag. The navigation component reads actionId
 * and the arguments bundle. equals and hashCode compare all five properties, so two directions
 * holding the same values count as equal.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

class ToBibPageDirections(
        val link: NavigationFlow,
        val titleKey: String,
        val presenter: Presenter,
        val values: Arguments?,
        val isDismissAvailable: Boolean,
) : NavDirections {
        override val actionId: Int = R.id.to_bib_page

        /**
         * Builds a new Bundle on every read and stores each property under its own name. link and
         * presenter are put as Parcelable when their class implements it, otherwise as
         * Serializable, and otherwise the getter throws.
         */
        override val arguments: Bundle
                get() {
                        val result = Bundle()
                        if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                                result.putParcelable("link", this.link as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                                result.putSerializable("link", this.link as Serializable)
                        } else {
                                throw UnsupportedOperationException(NavigationFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        result.putString("titleKey", this.titleKey)
                        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                                result.putParcelable("presenter", this.presenter as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                                result.putSerializable("presenter", this.presenter as Serializable)
                        } else {
                                throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        // Unlike link and presenter, values may be null. If Arguments is neither
                        // Parcelable nor Serializable, it is left out of the bundle instead of
                        // causing an exception.
                        if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
                                result.putParcelable("values", this.values as Parcelable?)
                        } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
                                result.putSerializable("values", this.values as Serializable?)
                        }
                        result.putBoolean("isDismissAvailable", this.isDismissAvailable)
                        return result
                }

        /**
         * Compares every property, including the nullable values with ==, so two null values count
         * as equal.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ToBibPageDirections) return false

                if (link != other.link) return false
                if (titleKey != other.titleKey) return false
                if (presenter != other.presenter) return false
                if (values != other.values) return false
                if (isDismissAvailable != other.isDismissAvailable) return false

                return true
        }

        /**
         * Combines the fields in declaration order with multiplier 31. A null values contributes
         * 0, and isDismissAvailable contributes 1 or 0, matching the fields that equals compares.
         */
        override fun hashCode(): Int {
                var result = link.hashCode()
                result = 31 * result + titleKey.hashCode()
                result = 31 * result + presenter.hashCode()
                result = 31 * result + (values?.hashCode() ?: 0)
                result = 31 * result + (if (isDismissAvailable) 1 else 0)
                return result
        }

        /**
         * Labels the output ToBibPage rather than using the class name, and lists all five
         * properties.
         */
        override fun toString(): String {
                return "ToBibPage(" +
                        "link=$link, " +
                        "titleKey=$titleKey, " +
                        "presenter=$presenter, " +
                        "values=$values, " +
                        "isDismissAvailable=$isDismissAvailable" +
                        ")"
        }
}
