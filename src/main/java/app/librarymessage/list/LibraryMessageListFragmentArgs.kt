/*
 * Holds the list screen's navigation arguments and rebuilds them from a Bundle, with presenter
 * defaulting to HOME.
 */
package app.librarymessage.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class LibraryMessageListFragmentArgs(
    val presenter: Presenter = Presenter.HOME
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryMessageListFragmentArgs {
            // The class loader must be set so that bundle.get can restore a Presenter stored as
            // Parcelable or Serializable.
            bundle.setClassLoader(LibraryMessageListFragmentArgs::class.java.classLoader)
            val __presenter : Presenter?
            if (bundle.containsKey("presenter")) {
                // A missing key gives HOME, while a key holding null throws
                // IllegalArgumentException. A Presenter type that is neither Parcelable nor
                // Serializable throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
                        Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    __presenter = bundle.get("presenter") as Presenter?
                    if (__presenter == null) {
                        throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Presenter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __presenter = Presenter.HOME
            }
            return LibraryMessageListFragmentArgs(__presenter)
        }
    }
}
