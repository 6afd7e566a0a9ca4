/*
 * Holds the login screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires a presenter and gives the origin transition a default. It checks each key in turn and
 * throws before building anything if a rule is broken.
 */
package login2

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import java.io.Serializable
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val presenter: Presenter,
    val from: NavigationTransition
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The class loader is set first so the bundle can unparcel the app's own classes when
            // values are read.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            // presenter has no default, so a missing key throws IllegalArgumentException.
            if (!bundle.containsKey("presenter")) {
                throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
            }

            // Any enum passes this check because java.lang.Enum implements Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Presenter::class.java) &&
                !Serializable::class.java.isAssignableFrom(Presenter::class.java)
            ) {
                throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is also rejected.
            val senderName = bundle["presenter"] as Presenter? ?: throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
            val cardNumber: NavigationTransition
            if (bundle.containsKey("from")) {
                if (!(Parcelable::class.java.isAssignableFrom(NavigationTransition::class.java) ||
                            Serializable::class.java.isAssignableFrom(NavigationTransition::class.java))
                ) {
                    throw UnsupportedOperationException(NavigationTransition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                cardNumber = bundle["from"] as NavigationTransition? ?: throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
            } else {
                // When from is absent the screen counts as opened from onboarding, e.g. a bundle
                // holding only presenter = LOGIN yields LoginFragmentArgs(LOGIN, FROM_ONBOARDING).
                cardNumber = NavigationTransition.FROM_ONBOARDING
            }
            return LoginFragmentArgs(
                senderName,
                cardNumber
            )
        }
    }
}
