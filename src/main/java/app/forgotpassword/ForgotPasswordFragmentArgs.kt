/*
 * Rebuilds the forgot password screen's navigation arguments from a Bundle, reading the keys
 * "presenter" and "from". fromBundle sets the class loader, then requires a non-null presenter. It
 * takes from when the key is present and otherwise uses FROM_ONBOARDING, the same default the
 * constructor uses. Every failing case throws rather than returning partial arguments.
 */
package app.forgotpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import java.io.Serializable

/**
 * Navigation arguments of the forgot password screen.
 *
 * @param presenter Forgot Password presenter
 * @param from Navigation transition from
 */
data class ForgotPasswordFragmentArgs(
    val presenter: Presenter,
    val from: NavigationTransition = NavigationTransition.FROM_ONBOARDING
) : NavArgs {
    /**
     * Suppresses the warnings raised by the deprecated, untyped Bundle.get calls and their casts
     * below.
     */
    @SuppressWarnings("unchecked", "deprecation")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            // Set before any read so that Parcelable or Serializable values are rebuilt with the
            // app's class loader.
            bundle.setClassLoader(ForgotPasswordFragmentArgs::class.java.classLoader)
            val presenter : Presenter?
            if (bundle.containsKey("presenter")) {
                // The check is made on the declared class, not the stored value, so it gives the
                // same answer on every call. A stored value of another type fails at the cast
                // instead.
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
                    Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    presenter = bundle.get("presenter") as Presenter?
                } else {
                    throw UnsupportedOperationException(Presenter::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
                if (presenter == null) {
                    throw IllegalArgumentException("Argument \"presenter\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"presenter\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val from : NavigationTransition?
            if (bundle.containsKey("from")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationTransition::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
                    from = bundle.get("from") as NavigationTransition?
                } else {
                    throw UnsupportedOperationException(NavigationTransition::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
                if (from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but " +
                            "was passed a null value.")
                }
            } else {
                // Reached only when the key is absent, so a bundle holding just presenter yields
                // FROM_ONBOARDING. A key stored with null throws above instead.
                from = NavigationTransition.FROM_ONBOARDING
            }
            return ForgotPasswordFragmentArgs(presenter, from)
        }
    }
}
