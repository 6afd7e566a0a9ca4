/*
 * Navigation action to the settings webview destination that writes its six properties into a
 * fresh Bundle on each read of arguments. Strings and the boolean go in directly, so a null
 * htmlText or title is stored as a null entry. The link flow and presenter are stored as
 * Parcelable or Serializable, depending on what their classes implement.
 */
package app.settings.aboutapp

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToSettingsWebview(
    val titleKey: String,
    val link: SettingsNavigationFlow,
    val htmlText: String?,
    val presenter: Presenter,
    val title: String?,
    val isAvatarVisible: Boolean
) : NavDirections {

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("titleKey", titleKey)
            // The check is on the SettingsNavigationFlow class, so Parcelable wins when both
            // apply, and enums take the Serializable branch. A class implementing neither makes
            // every arguments read throw UnsupportedOperationException.
            when {
                Parcelable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java) ->
                    putParcelable("link", link as Parcelable?)
                Serializable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java) ->
                    putSerializable("link", link)
                else -> throw UnsupportedOperationException(
                    "${SettingsNavigationFlow::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            putString("htmlText", htmlText)
            putString("title", title)
            // Presenter follows the same rule as link, throwing rather than leaving the key out.
            when {
                Parcelable::class.java.isAssignableFrom(Presenter::class.java) -> {
                    putParcelable("presenter", presenter as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(Presenter::class.java) -> {
                    putSerializable("presenter", presenter as Serializable?)
                }
                else -> throw UnsupportedOperationException(
                    "${Presenter::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            putBoolean("isAvatarVisible", isAvatarVisible)
        }
    }

    override val actionId: Int get() = R.id.to_settings_webview
}
