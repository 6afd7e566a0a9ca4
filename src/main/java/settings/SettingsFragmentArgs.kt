/*
 * Rebuilds the settings screen's navigation arguments from a Bundle, which gives the presenter
 * that opened it. A missing presenter key falls back to Presenter.HOME, the same as the
 * constructor default.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import java.io.Serializable
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
    val presenter: Presenter = Presenter.HOME
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            // This is set first so the bundle can unmarshal a Presenter with this app's class
            // loader.
            bundle.setClassLoader(SettingsFragmentArgs::class.java.classLoader)
            val presenter : Presenter
            if (bundle.containsKey("presenter")) {
                // Presenter must be Parcelable or Serializable, or reading the argument throws. A
                // present key holding null also throws.
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) || Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    presenter = bundle.get("presenter") as Presenter?
                      ?: throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                presenter = Presenter.HOME
            }
            return SettingsFragmentArgs(presenter)
        }
    }
}
