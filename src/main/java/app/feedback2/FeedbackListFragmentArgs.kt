/*
 * Rebuilds the list fragment's arguments from a navigation bundle and requires a non-null
 * Presenter under the key presenter, throwing otherwise.
 */
package app.feedback2

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import androidx.navigation.NavArgs
import java.io.Serializable

data class FeedbackListFragmentArgs(
  val presenter: Presenter
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FeedbackListFragmentArgs {
      // Sets the class loader so the stored Presenter can be read back from the bundle.
      bundle.classLoader = FeedbackListFragmentArgs::class.java.classLoader
      val __presenter : Presenter?
      if (bundle.containsKey("presenter")) {
        // Presenter must be Parcelable or Serializable, or else UnsupportedOperationException is
        // thrown.
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
            Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
          __presenter = bundle.get("presenter") as Presenter?
        } else {
          throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__presenter == null) {
          throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key throws here, and a key that is present but holds null throws above.
        throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
      }
      return FeedbackListFragmentArgs(__presenter)
    }
  }
}
