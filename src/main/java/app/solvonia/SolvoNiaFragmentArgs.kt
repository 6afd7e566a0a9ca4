/*
 * Navigation arguments holding a single presenter that defaults to HOME. fromBundle reads it from
 * a Bundle, keeping HOME when the key is absent. It throws when the stored value is null or
 * Presenter cannot be carried in a Bundle. equals and hashCode depend only on the presenter.
 */
package app.solvonia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

class SolvoNiaFragmentArgs(
    val presenter: Presenter
) : NavArgs {

    /**
     * The no-argument constructor gives the same HOME default that fromBundle uses for a missing
     * key.
     */
    constructor() : this(Presenter.HOME)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolvoNiaFragmentArgs) return false
        return presenter == other.presenter
    }

    override fun hashCode(): Int {
        return presenter.hashCode()
    }

    override fun toString(): String {
        return "SolvoNiaFragmentArgs(presenter=$presenter)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolvoNiaFragmentArgs {
            // The class loader is set before reading so that the Bundle can unmarshal this
            // module's Presenter type.
            bundle.classLoader = SolvoNiaFragmentArgs::class.java.classLoader
            var presenter: Presenter = Presenter.HOME
            if (bundle.containsKey("presenter")) {
                if (!Parcelable::class.java.isAssignableFrom(Presenter::class.java)
                    && !Serializable::class.java.isAssignableFrom(Presenter::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present but null entry throws instead of keeping HOME.
                presenter = bundle.get("presenter") as Presenter?
                    ?: throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
            }
            return SolvoNiaFragmentArgs(presenter)
        }
    }
}
