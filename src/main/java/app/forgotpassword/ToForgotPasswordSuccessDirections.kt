/*
 * Describes navigation to the forgot password success screen. It carries the action id plus a
 * Bundle holding presenter and from under the keys that
 * ForgotPasswordSuccessFragmentArgs.fromBundle reads.
 */
package app.forgotpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.surreypl.R
import java.io.Serializable

/**
 * Navigation directions to ForgotPasswordSuccessFragment.
 *
 * @param presenter The presenter for this forgot password success screen
 * @param from Navigation transition from
 */
data class ToForgotPasswordSuccessDirections(
    val presenter: Presenter,
    val from: NavigationTransition
) : NavDirections {
    override val actionId: Int = R.id.to_forgotPasswordSuccessFragment

    /**
     * Built anew on every access, so each read returns a separate Bundle.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tried before Serializable; a presenter class that is neither throws.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                putParcelable("presenter", presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                putSerializable("presenter", presenter)
            } else {
                throw UnsupportedOperationException(Presenter::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
            }
            // Unlike presenter, there is no throwing branch here. A class that is neither leaves
            // "from" out, and the reading side then falls back to FROM_ONBOARDING.
            if (Parcelable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
                putParcelable("from", from as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
                putSerializable("from", from)
            }
        }

    /**
     * Lists both arguments, so two directions with equal values print the same text.
     */
    override fun toString(): String =
        "ToForgotPasswordSuccessFragment(presenter=" + presenter + ", from=" + from + ")"
}
