/*
 * Navigation direction to the forgot-password screen, passing the presenter and origin transition
 * as arguments. Each read of arguments builds a fresh Bundle, storing values as Parcelable or
 * Serializable depending on their class.
 */
package login2

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToForgotPasswordFragment(
    val presenter: Presenter,
    val from: NavigationTransition,
) : NavDirections {

    override val actionId: Int = R.id.to_forgotPasswordFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // An enum that does not implement Parcelable is stored through putSerializable.
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
            result.putParcelable("presenter", presenter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
            result.putSerializable("presenter", presenter as Serializable)
        } else {
            throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an" +
                    " Enum.")
        }
        // No exception here: an unsupported transition type just leaves from out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
            result.putParcelable("from", from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
            result.putSerializable("from", from as Serializable)
        }
        return result
    }
}
