/*
 * Rebuilds the onboarding screen's single navigation argument, a required presenter, from a
 * Bundle. The value is type-checked as Parcelable or Serializable and must be present and
 * non-null; otherwise fromBundle throws instead of returning args.
 */
package app.syreno

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class SyreNoFragmentArgs(
  val presenter: Presenter
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SyreNoFragmentArgs {
      // Setting the class loader first lets the bundle unmarshal the app's own presenter type.
      bundle.setClassLoader(SyreNoFragmentArgs::class.java.classLoader)
      val __presenter : Presenter?
      if (bundle.containsKey("presenter")) {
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
        // There is no default here, so a bundle without a presenter key always fails.
        throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
      }
      return SyreNoFragmentArgs(__presenter)
    }
  }
}
