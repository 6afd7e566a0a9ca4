/*
 * Navigation action to the unregister-account destination whose Presenter, SETTINGS by default, is
 * written into a new Bundle under the key presenter whenever arguments is read.
 */
package app.settings.aboutapp

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToUnregisterAccount(
    val presenter: Presenter = Presenter.SETTINGS
) : NavDirections {

    override val arguments: Bundle get() {
        return Bundle().apply {
            // Only the Presenter class is inspected, so every instance takes the same branch, and
            // Parcelable is tried before Serializable.
            when {
                Parcelable::class.java.isAssignableFrom(Presenter::class.java) -> {
                    putParcelable("presenter", presenter as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(Presenter::class.java) -> {
                    putSerializable("presenter", presenter as Serializable?)
                }
            }

        }
    }

    override val actionId: Int get() = R.id.to_unregisterAccount
}
