/*
 * Holds the checkout screen's navigation arguments and rebuilds them from a Bundle, requiring a
 * non-null presenter entry or failing with an exception.
 */
package app.checkedout.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class CheckoutFragmentArgs(
    val presenter: Presenter
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
            // Uses this class's class loader so the stored presenter value can be unmarshalled
            // from the bundle.
            bundle.classLoader = CheckoutFragmentArgs::class.java.classLoader
            val presenter : Presenter?
            if (bundle.containsKey("presenter")) {
                // Checked at runtime; if Presenter is neither Parcelable nor Serializable, reading
                // is refused with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
                    Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    presenter = bundle.get("presenter") as Presenter?
                } else {
                    throw UnsupportedOperationException(Presenter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A presenter key that holds null is rejected, just like a missing key.
                if (presenter == null) {
                    throw IllegalArgumentException("Argument \"presenter\" is marked as non-null "
                            + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"presenter\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return CheckoutFragmentArgs(presenter)
        }
    }
}
