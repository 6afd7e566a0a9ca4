/*
 * Rebuilds the web content fragment's navigation arguments, a presenter and a title key, from a
 * Bundle. fromBundle checks presenter first and then titleKey. It throws IllegalArgumentException
 * when a key is missing or holds null, so a bundle missing both keys reports only presenter.
 */
package app.webcontent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class WebContentFragmentArgs(
    val presenter: Presenter,
    val titleKey: String
) : NavArgs {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebContentFragmentArgs {
            // Sets the bundle's class loader so that stored parcelable or serializable values can
            // be restored as this module's classes.
            bundle.classLoader = WebContentFragmentArgs::class.java.classLoader
            val __presenter : Presenter?
            if (bundle.containsKey("presenter")) {
                // A presenter can be read back only if its class is Parcelable or Serializable.
                // Otherwise UnsupportedOperationException is thrown even though the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
                        Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    __presenter = bundle.get("presenter") as Presenter?
                } else {
                    throw UnsupportedOperationException(Presenter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__presenter == null) {
                    throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
            }
            val __titleKey : String?
            if (bundle.containsKey("titleKey")) {
                // A present key mapped to null is rejected just like a missing key, so the
                // constructed args never hold a null title key.
                __titleKey = bundle.getString("titleKey")
                if (__titleKey == null) {
                    throw IllegalArgumentException("Argument \"titleKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleKey\" is missing and does not have an android:defaultValue")
            }
            // Both values have passed their null checks here, so they are handed to the non-null
            // constructor parameters.
            return WebContentFragmentArgs(__presenter, __titleKey)
        }
    }
}
