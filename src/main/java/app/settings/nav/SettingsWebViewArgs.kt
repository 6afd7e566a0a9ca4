/*
 * Holds the arguments for the settings web view screen and rebuilds them from a navigation Bundle.
 * fromBundle reads each key in turn. It throws IllegalArgumentException when a required key is
 * absent or a non-null argument holds null. It throws UnsupportedOperationException when a custom
 * argument type is neither Parcelable nor Serializable. The optional title and isAvatarVisible
 * fall back to null and false.
 */
package app.settings.nav

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import java.io.Serializable
import androidx.navigation.NavArgs

data class SettingsWebViewArgs(
    val titleKey: String,
    val link: SettingsNavigationFlow,
    val htmlText: String?,
    val presenter: Presenter,
    val title: String? = null,
    val isAvatarVisible: Boolean=false
) : NavArgs {
    /**
     * Overrides the data-class default so the text names SettingsWebViewFragmentArgs rather than
     * this class.
     */
    override fun toString(): String =
        "SettingsWebViewFragmentArgs(titleKey=$titleKey, link=$link, htmlText=$htmlText, presenter=$presenter, title=$title, isAvatarVisible=$isAvatarVisible)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsWebViewArgs {
            // The class loader is set before any read so that the Parcelable or Serializable
            // values for link and presenter can be unmarshalled with this app's classes.
            bundle.setClassLoader(SettingsWebViewArgs::class.java.classLoader)
            if (!bundle.containsKey("titleKey")) {
                throw IllegalArgumentException("Required argument \"titleKey\" is missing and does not have an android:defaultValue")
            }
            val titleKey = bundle.getString("titleKey")
                ?: throw IllegalArgumentException("Argument \"titleKey\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("link")) {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java) &&
                !Serializable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java)
            ) {
                throw UnsupportedOperationException(SettingsNavigationFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of another type makes the cast throw ClassCastException; only a
            // stored null reaches the exception below.
            val link = bundle.get("link") as SettingsNavigationFlow?
                ?: throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
            // htmlText must have a key even though its value may be null, so a Bundle holding
            // htmlText=null passes, while one without the key fails.
            if (!bundle.containsKey("htmlText")) {
                throw IllegalArgumentException("Required argument \"htmlText\" is missing and does not have an android:defaultValue")
            }
            val htmlText = bundle.getString("htmlText")
            val title = if (bundle.containsKey("title")) bundle.getString("title") else null
            if (!bundle.containsKey("presenter")) {
                throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Presenter::class.java) &&
                !Serializable::class.java.isAssignableFrom(Presenter::class.java)
            ) {
                throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val presenter = bundle.get("presenter") as Presenter?
                ?: throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
            // When the key is absent, isAvatarVisible is false, which matches the constructor
            // default.
            val isAvatarVisible = if (bundle.containsKey("isAvatarVisible")) bundle.getBoolean("isAvatarVisible") else false
            return SettingsWebViewArgs(titleKey, link, htmlText, presenter, title, isAvatarVisible)
        }
    }
}
