/*
 * Holds the navigation arguments of the barcode scanner: a required presenter and a transition
 * that defaults to NONE. fromBundle rebuilds them from a Bundle. It throws when presenter is
 * absent, when either stored value is null, or when a type cannot be carried in a Bundle. equals
 * and hashCode cover both fields, so two argument sets holding the same values are
 * interchangeable.
 */
package app.barcode2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import java.io.Serializable

class BarcodeScannerFragmentArgs(
    val presenter: Presenter,
    val from: NavigationTransition
) : NavArgs {
    /** The transition the scanner was reached by (the argument `from`). */
    val navigationTransition get() = from

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeScannerFragmentArgs) return false
        if (presenter != other.presenter) return false
        if (from != other.from) return false
        return true
    }

    override fun hashCode(): Int {
        var result = presenter.hashCode()
        // For example, hashes 1 and 2 combine to 31 * 1 + 2 = 33, so swapping the fields changes
        // the result.
        result = 31 * result + from.hashCode()
        return result
    }

    override fun toString(): String {
        return "BarcodeScannerFragmentArgs(presenter=$presenter, from=$from)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BarcodeScannerFragmentArgs {
            // The class loader is set before any read so that the Bundle can unmarshal this
            // module's own Parcelable or Serializable types.
            bundle.classLoader = BarcodeScannerFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("presenter")) {
                throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
            }
            // The check is on the declared class, not on the stored value, so an unsupported
            // Presenter type fails before anything is read.
            if (!Parcelable::class.java.isAssignableFrom(Presenter::class.java)
                && !Serializable::class.java.isAssignableFrom(Presenter::class.java)
            ) {
                throw UnsupportedOperationException(
                    Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null throws here instead of falling back to a
            // default.
            val presenter = bundle.get("presenter") as Presenter?
                ?: throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
            // If there is no "from" key, NONE is kept, so only presenter is mandatory.
            var from: NavigationTransition = NavigationTransition.NONE
            if (bundle.containsKey("from")) {
                if (!Parcelable::class.java.isAssignableFrom(NavigationTransition::class.java)
                    && !Serializable::class.java.isAssignableFrom(NavigationTransition::class.java)
                ) {
                    throw UnsupportedOperationException(
                        NavigationTransition::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                from = bundle.get("from") as NavigationTransition?
                    ?: throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
            }
            return BarcodeScannerFragmentArgs(presenter, from)
        }
    }
}
