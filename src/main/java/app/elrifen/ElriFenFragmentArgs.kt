/*
 * Holds the fragment's navigation argument, a Presenter, and rebuilds it from a Bundle. A missing
 * "presenter" key yields MY_SHELVES, and a present but null value throws IllegalArgumentException.
 * A Presenter type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package app.elrifen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class ElriFenFragmentArgs(
    val presenter: Presenter = Presenter.MY_SHELVES
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElriFenFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal the stored
            // Presenter.
            bundle.setClassLoader(ElriFenFragmentArgs::class.java.classLoader)
            val __presenter : Presenter?
            if (bundle.containsKey("presenter")) {
                // This tests the Presenter class, not the stored value, so which branch runs is
                // fixed for a given build.
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) || Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    __presenter = bundle.get("presenter") as Presenter?
                    if (__presenter == null) {
                        throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Presenter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __presenter = Presenter.MY_SHELVES
            }
            return ElriFenFragmentArgs(__presenter)
        }
    }
}
