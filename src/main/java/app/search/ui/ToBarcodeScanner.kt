/*
 * Navigation directions to the barcode scanner destination, with a presenter and a transition as
 * arguments. Reading arguments builds a new Bundle each time and stores them under "presenter" and
 * "from".
 */
package app.search.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.surreypl.R
import java.io.Serializable

public data class ToBarcodeScanner(
  public val presenter: Presenter,
  public val from: NavigationTransition,
) : NavDirections {
  public override val actionId: Int = R.id.to_barcode_scanner

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Presenter is stored as Parcelable if its class is one, otherwise as Serializable. A class
      // that is neither makes reading arguments throw UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putParcelable("presenter", this.presenter as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putSerializable("presenter", this.presenter as Serializable)
      } else {
        throw UnsupportedOperationException(Presenter::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike presenter, a NavigationTransition class that is neither Parcelable nor Serializable
      // is skipped without error, and the bundle then has no "from" key.
      if (Parcelable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
        result.putParcelable("from", this.from as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
        result.putSerializable("from", this.from as Serializable)
      }
      return result
    }
}
