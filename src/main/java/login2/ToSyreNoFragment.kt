/*
 * Navigation direction to the SyreNo screen, with only the presenter as its argument, built into a
 * new Bundle on each read.
 */
package login2

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToSyreNoFragment(
    val presenter: Presenter,
) : NavDirections {

    override val actionId: Int = R.id.to_syreNoFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // An unsupported presenter type throws instead of producing a bundle without the key.
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
            result.putParcelable("presenter", presenter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
            result.putSerializable("presenter", presenter as Serializable)
        } else {
            throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an" +
                    " Enum.")
        }
        return result
    }
}
