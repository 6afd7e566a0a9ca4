/*
 * Rebuilds the success screen's navigation arguments from the Bundle written by
 * ToForgotPasswordSuccessDirections, so its keys "presenter" and "from" must match those.
 * fromBundle sets the class loader and demands a non-null presenter. It reads from only when the
 * key exists and otherwise uses FROM_ONBOARDING, like the constructor default. Each failure throws
 * instead of returning arguments.
 */
package app.forgotpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import java.io.Serializable

/**
 * Navigation arguments of the forgot password success screen.
 *
 * @param presenter Forgot Password Success presenter
 * @param from Navigation transition from
 */
data class ForgotPasswordSuccessFragmentArgs(
    val presenter: Presenter,
    val from: NavigationTransition = NavigationTransition.FROM_ONBOARDING
) : NavArgs {
    /**
     * Allows the deprecated, untyped Bundle.get calls and their casts below.
     */
    @SuppressWarnings("unchecked", "deprecation")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordSuccessFragmentArgs {
            // Needed before reading so that stored Parcelable or Serializable objects are rebuilt
            // with this app's class loader.
            bundle.setClassLoader(ForgotPasswordSuccessFragmentArgs::class.java.classLoader)
            val presenter : Presenter?
            if (bundle.containsKey("presenter")) {
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
                    Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    presenter = bundle.get("presenter") as Presenter?
                } else {
                    throw UnsupportedOperationException(Presenter::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
                // Catches a key that exists but holds null, which is distinct from the missing-key
                // case below.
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
                // The check looks at the class, so it cannot reject a wrongly typed stored value;
                // such a value surfaces as a failed cast.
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
                // Example: directions built with FROM_LIBRARY_CARD store it under "from", so this
                // branch is skipped.
                from = NavigationTransition.FROM_ONBOARDING
            }
            return ForgotPasswordSuccessFragmentArgs(presenter, from)
        }
    }
}
