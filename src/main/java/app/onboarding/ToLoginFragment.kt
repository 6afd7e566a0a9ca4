/*
 * Navigation directions to the login destination that pack a presenter and a transition origin
 * into an argument bundle. Each read of arguments builds a fresh Bundle. Each value is stored as
 * Parcelable or Serializable, depending on which interface its type implements when checked by
 * reflection.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToLoginFragment(
    val presenter: Presenter,
    val from: NavigationTransition,
) : NavDirections {

    /**
     * Navigation action id.
     */
    override val actionId = R.id.to_loginFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // Presenter must be Parcelable or Serializable, otherwise reading arguments throws
        // UnsupportedOperationException; enum classes are Serializable, so they take the second
        // branch.
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
            result.putParcelable("presenter", presenter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
            result.putSerializable("presenter", presenter as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${Presenter::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Unlike presenter, a transition type that is neither leaves "from" out of the bundle
        // without any error.
        if (Parcelable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
            result.putParcelable("from", from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
            result.putSerializable("from", from as Serializable)
        }
        return result
    }
}
