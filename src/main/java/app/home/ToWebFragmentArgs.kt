/*
 * Navigation directions to the web fragment that carry a link, title key, presenter, optional
 * values and a dismiss flag. Reading arguments builds a new Bundle each time, storing every field
 * under its own property name. Equality comes from the data class over all five properties, which
 * the custom hash stays consistent with.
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

data class ToWebFragmentArgs(val values: Arguments?,
                             val presenter: Presenter,
                             val link: NavigationFlow,
                             val titleKey: String,
                             val isDismissAvailable: Boolean) : NavDirections {

    /**
     * Navigation action resource that the navigation controller pairs with arguments.
     */
    override val actionId = R.id.to_web_fragment

    @Suppress("UNCHECKED_CAST", "NON_EXHAUSTIVE_WHEN")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The link goes in as Parcelable if NavigationFlow implements it, else as
            // Serializable; an enum passes the Serializable check because Java enums implement it,
            // and any other type throws UnsupportedOperationException on every read.
            when {
                Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java) ->
                    putParcelable("link", link as Parcelable)
                Serializable::class.java.isAssignableFrom(NavigationFlow::class.java) ->
                    putSerializable("link", link as Serializable)
                else -> throw UnsupportedOperationException(NavigationFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("titleKey", titleKey)

            // values may be null; if Arguments implements neither interface the key is simply not
            // written, unlike link and presenter.
            when {
                Parcelable::class.java.isAssignableFrom(Arguments::class.java) ->
                    putParcelable("values", values as Parcelable?)
                Serializable::class.java.isAssignableFrom(Arguments::class.java) ->
                    putSerializable("values", values as Serializable?)
            }
            putBoolean("isDismissAvailable", isDismissAvailable)
            // presenter follows the same Parcelable-then-Serializable rule as link.
            when {
                Parcelable::class.java.isAssignableFrom(Presenter::class.java) ->
                    putParcelable("presenter", presenter as Parcelable)
                Serializable::class.java.isAssignableFrom(Presenter::class.java) ->
                    putSerializable("presenter", presenter as Serializable)
                else -> throw UnsupportedOperationException(Presenter::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    // Hashes in the order link, titleKey, presenter, values, isDismissAvailable
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash; null values adds 0 and the flag adds
        // 1 or 0. With hashes 1, 2, 3, null values and true: 1*31+2=33, 33*31+3=1026,
        // 1026*31=31806, 31806*31+1=985987.
        var result = link.hashCode()
        result = result * 31 + titleKey.hashCode()
        result = result * 31 + presenter.hashCode()
        result = result * 31 + (values?.hashCode() ?: 0)
        result = result * 31 + (if (isDismissAvailable) 1 else 0)
        return result
    }

    /**
     * Labels the output ToWebFragment instead of the class name, listing fields in hash order.
     */
    override fun toString(): String =
        "ToWebFragment(link=$link, titleKey=$titleKey, presenter=$presenter, values=$values, " +
            "isDismissAvailable=$isDismissAvailable)"
}
