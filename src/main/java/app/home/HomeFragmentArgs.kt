/*
 * Holds the home screen's navigation argument, a Presenter that defaults to HOME, and rebuilds it
 * from a Bundle. fromBundle reads the presenter key when present, rejects an explicit null, and
 * falls back to HOME when the key is absent.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class HomeFragmentArgs(
        val presenter: Presenter = Presenter.HOME
) : NavArgs {

        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): HomeFragmentArgs {
                        // The class loader is set before reading so the stored Presenter object
                        // can be unmarshalled.
                        bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
                        val __presenter : Presenter?
                        if (bundle.containsKey("presenter")) {
                                // Presenter must be Parcelable or Serializable to be read;
                                // otherwise fromBundle throws.
                                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) || Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                                        __presenter = bundle.get("presenter") as Presenter?
                                } else {
                                        throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                }
                                // A key that is present but holds null is an error, unlike an
                                // absent key.
                                if (__presenter == null) {
                                        throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                __presenter = Presenter.HOME
                        }
                        return HomeFragmentArgs(__presenter)
                }
        }
}
