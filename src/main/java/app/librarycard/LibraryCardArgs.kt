/*
 * Navigation arguments for the library card screen, holding the required presenter. fromBundle
 * checks that the presenter key is present, that Presenter is Parcelable or Serializable, and that
 * the stored value is not null, so it returns either a non-null presenter or throws. Equality,
 * hash code and text form all depend only on the presenter.
 */
package app.librarycard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class LibraryCardArgs(
    val presenter: Presenter
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibraryCardArgs) return false
        if (presenter != other.presenter) return false
        return true
    }

    override fun hashCode(): Int {
        return presenter.hashCode()
    }

    override fun toString(): String {
        return "LibraryCardFragmentArgs(presenter=$presenter)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryCardArgs {
            // Sets the bundle's class loader to this class's loader so that the stored Presenter
            // can be unmarshalled.
            bundle.classLoader = LibraryCardArgs::class.java.classLoader
            val __presenter : Presenter?
            if (bundle.containsKey("presenter")) {
                // Presenter must be Parcelable or Serializable to be stored in a Bundle; otherwise
                // reading it fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
                    Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    __presenter =
                        bundle.get("presenter") as Presenter?
                } else {
                    throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the argument is
                // non-null.
                if (__presenter == null) {
                    throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a missing key throws
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
            }
            return LibraryCardArgs(__presenter)
        }
    }
}
