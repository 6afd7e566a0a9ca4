/*
 * Navigation directions to the checkout help screen, carrying only a presenter. The arguments
 * getter stores the presenter as Parcelable if its type allows, otherwise as Serializable, and
 * throws for any other type. Equality and hash depend only on the presenter.
 */
package app.solvonia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable

class ToCheckoutHelpAction(
    val presenter: Presenter
) : NavDirections {
    override val actionId: Int = R.id.to_checkoutHelpFragment

    /**
     * A new Bundle is built on every read, so changes to one returned Bundle do not affect later
     * reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", this.presenter)
            } else {
                throw UnsupportedOperationException(
                    Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToCheckoutHelpAction) return false
        return presenter == other.presenter
    }

    override fun hashCode(): Int {
        return presenter.hashCode()
    }

    override fun toString(): String {
        // The text names the target fragment rather than this class.
        return "ToCheckoutHelpFragment(presenter=$presenter)"
    }

}
