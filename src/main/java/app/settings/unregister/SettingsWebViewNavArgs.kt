/*
 * Builds the navigation action and argument bundle for the settings web view screen. The bundle is
 * rebuilt on every read of arguments. Link and presenter are stored as Parcelable when their
 * classes implement it and as Serializable otherwise, so the receiving screen must read them the
 * same way.
 */
package app.settings.unregister

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import java.io.Serializable

data class SettingsWebViewNavArgs(
    val titleKey: String,
    val link: SettingsNavigationFlow,
    val htmlText: String? = null,
    val presenter: Presenter,
    val title: String?,
    val isAvatarVisible: Boolean
) : NavDirections {
    override val actionId: Int = R.id.to_settingsWebViewFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("titleKey", titleKey)
            // The type check runs at runtime. An enum is Serializable and takes the second branch.
            // A type that implements neither interface makes every read of arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java)) {
                bundle.putParcelable("link", link as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java)) {
                    throw UnsupportedOperationException(
                        SettingsNavigationFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("link", link as Serializable)
            }
            // htmlText and title may be null, and putString stores the null under its key.
            bundle.putString("htmlText", htmlText)
            bundle.putString("title", title)
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putParcelable("presenter", presenter as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    throw UnsupportedOperationException(
                        Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("presenter", presenter as Serializable)
            }
            bundle.putBoolean("isAvatarVisible", isAvatarVisible)
            return bundle
        }

    /**
     * Overrides the data class default, labelling the output with the action name while listing
     * all six properties.
     */
    override fun toString(): String =
        "ToSettingsWebViewFragment(titleKey=" + titleKey + ", link=" + link + ", htmlText=" + htmlText +
            ", presenter=" + presenter + ", title=" + title + ", isAvatarVisible=" + isAvatarVisible + ")"
}
