/*
 * Navigation directions to the library-messages destination; the presenter defaults to HOME and
 * goes into the bundle under the key presenter.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable

data class ToLibraryMessagesAction(
    val presenter: Presenter = Presenter.HOME
) : NavDirections {
    override val actionId: Int = R.id.to_library_messages
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // No else branch here: if Presenter were neither Parcelable nor Serializable, an empty
            // bundle would be returned rather than throwing as ToLibraryCardAction does.
            when {
                Parcelable::class.java.isAssignableFrom(Presenter::class.java) -> {
                    bundle.putParcelable("presenter", presenter as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(Presenter::class.java) -> {
                    bundle.putSerializable(
                        "presenter",
                        presenter as java.io.Serializable
                    )
                }
            }
            return bundle
        }

    /**
     * Prints ToLibraryMessages, not the class name, followed by the presenter.
     */
    override fun toString(): String {
        return "ToLibraryMessages(presenter=$presenter)"
    }
}
