/*
 * Navigation directions to the add-card destination, carrying a presenter and the transition it
 * comes from. The arguments bundle is rebuilt on each read. Each value is stored as Parcelable
 * when its class is Parcelable and as Serializable otherwise.
 */
package app.librarycard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.surreypl.R
import java.io.Serializable

data class ToAddCardDirections(
    val presenter: Presenter,
    val from: NavigationTransition
) : NavDirections {
    /**
     * Action id that NavController resolves to the add-card destination.
     */
    override val actionId: Int = R.id.to_addCard

    override val arguments: Bundle
        get() = Bundle().apply {
            // A Presenter class that is neither Parcelable nor Serializable makes every read of
            // arguments throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                putParcelable("presenter", presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                putSerializable("presenter", presenter as Serializable)
            } else {
                throw UnsupportedOperationException(Presenter::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Unlike presenter, a NavigationTransition class that is neither Parcelable nor
            // Serializable is left out of the bundle without an error.
            if (Parcelable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
                putParcelable("from", from as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
                putSerializable("from", from as Serializable)
            }
        }

    override fun toString(): String = "ToAddCard(presenter=$presenter, from=$from)"
}
