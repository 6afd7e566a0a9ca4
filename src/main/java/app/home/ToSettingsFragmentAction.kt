/*
 * Navigation direction to the settings fragment whose only argument is the presenter, HOME by
 * default. The bundle is rebuilt on every read of arguments.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToSettingsFragmentAction(val presenter: Presenter = Presenter.HOME) : NavDirections {
    override val actionId: Int get() = destinationId
    override val arguments: Bundle get() = Bundle().apply {
        // Parcelable is checked first; an enum presenter lands in the Serializable branch, and a
        // class matching neither leaves "presenter" out silently.
        when {
            Parcelable::class.java.isAssignableFrom(Presenter::class.java) -> putParcelable(
                "presenter",
                presenter as Parcelable
            )

            Serializable::class.java.isAssignableFrom(Presenter::class.java) -> putSerializable(
                "presenter",
                presenter
            )
        }
    }

    override fun toString(): String = "ToSettingsFragment(presenter=$presenter)"

    private val destinationId = R.id.to_settings_fragment
}
