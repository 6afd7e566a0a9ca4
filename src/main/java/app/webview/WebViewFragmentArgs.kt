/*
 * Arguments for the web view screen, and fromBundle rebuilds them from a Bundle. titleKey, link
 * and presenter are required and may not be null, while values defaults to null and
 * isDismissAvailable to true. fromBundle checks each key in turn. It throws
 * IllegalArgumentException when a required argument is missing or null, and
 * UnsupportedOperationException when a type is neither Parcelable nor Serializable.
 */
package app.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

data class WebViewFragmentArgs(
    val titleKey: String,
    val link: NavigationFlow,
    val presenter: Presenter,
    val values: Arguments? = null,
    val isDismissAvailable: Boolean = true,
) : NavArgs {
    companion object {
        /**
         * @return A new instance of WebViewFragmentArgs created from the Bundle.
         * @throws IllegalArgumentException when a required argument is missing or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Setting the class loader first lets the later get calls unpack this app's own
            // parcelled classes.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            // A key that is present but holds null gets a different message from a missing key, so
            // the two cases can be told apart.
            val __key: String?
            if (bundle.containsKey("titleKey")) {
                __key = bundle.getString("titleKey")
                if (__key == null) {
                    throw IllegalArgumentException("Argument \"titleKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleKey\" is missing and does not have an android:defaultValue")
            }

            // values is optional, so a missing key gives null, and a stored null is also accepted
            // without error, unlike the required arguments.
            val __values: Arguments? = if (bundle.containsKey("values")) {
                if (Parcelable::class.java.isAssignableFrom(Arguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(Arguments::class.java)
                ) {
                    // bundle.get returns an untyped value, so a value of another class fails at
                    // this cast with ClassCastException, not with an argument error.
                    bundle.get("values") as Arguments?
                } else {
                    throw UnsupportedOperationException(
                        Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }

            // link is required, so both a missing key and a stored null throw
            // IllegalArgumentException.
            val __link: NavigationFlow?
            if (bundle.containsKey("link")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)
                ) {
                    __link = bundle.get("link") as NavigationFlow?
                    if (__link == null) {
                        throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        NavigationFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }

            // A missing flag reads as true, the same default the constructor uses.
            val __isDismissAvailable =
                if (bundle.containsKey("isDismissAvailable")) bundle.getBoolean("isDismissAvailable") else true

            // presenter is checked last, so when several arguments are missing the titleKey error
            // comes first, then link, then presenter.
            val __presenter: Presenter?
            if (bundle.containsKey("presenter")) {
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
                    Serializable::class.java.isAssignableFrom(Presenter::class.java)
                ) {
                    __presenter = bundle.get("presenter") as Presenter?
                    if (__presenter == null) {
                        throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
            }
            // Values are passed in constructor order, which differs from the order they were read
            // in.
            return WebViewFragmentArgs(__key, __link, __presenter, __values, __isDismissAvailable)
        }
    }
}
