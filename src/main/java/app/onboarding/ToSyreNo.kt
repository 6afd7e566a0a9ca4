/*
 * Navigation directions for the to_syreNo action that carry only a presenter argument, stored
 * under "presenter".
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToSyreNo(
    val presenter: Presenter,
) : NavDirections {

    override val actionId = R.id.to_syreNo

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked before Serializable; a type that is neither makes reading
        // arguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
            result.putParcelable("presenter", presenter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
            result.putSerializable("presenter", presenter as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${Presenter::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
