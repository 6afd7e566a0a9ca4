/*
 * Describes navigation to the library card screen, with a required presenter as the only entry in
 * the arguments bundle.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToLibraryCardAction(
  val presenter: Presenter
) : NavDirections {
  override val actionId: Int = R.id.to_libraryCard

  override val arguments: Bundle
    get() {
      // A new Bundle is made on each access, so changes to one returned bundle do not affect later
      // reads.
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putParcelable("presenter", this.presenter as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putSerializable("presenter", this.presenter as Serializable)
      } else {
        // Reached only when Presenter is neither Parcelable nor Serializable.
        throw UnsupportedOperationException(Presenter::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ToLibraryCard(presenter=$presenter)"
}
