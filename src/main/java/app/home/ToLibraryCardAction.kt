/*
 * Navigation directions to the library-card destination, carrying the required presenter in the
 * argument bundle under the key presenter.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable

data class ToLibraryCardAction(
    val presenter: Presenter
) : NavDirections {
        override val actionId: Int = R.id.to_library_card
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    // Parcelable is checked first, so a Presenter implementing both is stored as
                    // Parcelable; a class with neither makes every read of arguments throw.
                    Parcelable::class.java.isAssignableFrom(Presenter::class.java) -> {
                        bundle.putParcelable("presenter", presenter as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(Presenter::class.java) -> {
                        bundle.putSerializable("presenter", presenter)
                    }
                    else -> throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A new bundle is built on each read of arguments.
                return bundle
            }

        override fun toString(): String {
            // Prints ToLibraryCard, not the class name, followed by the presenter.
            return "ToLibraryCard(presenter=$presenter)"
        }
    }
