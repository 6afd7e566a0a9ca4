/*
 * Describes navigation to the ElteVo destination, and the caller must supply the presenter because
 * it has no default here.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToElteVoAction(
  val presenter: Presenter
) : NavDirections {
  override val actionId: Int = R.id.to_elteVo

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch is fixed by Presenter's class, so one build either always writes the presenter
      // or always throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putParcelable("presenter", this.presenter as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putSerializable("presenter", this.presenter as Serializable)
      } else {
        throw UnsupportedOperationException(Presenter::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * The label leaves the Action suffix off the class name.
   */
  override fun toString(): String = "ToElteVo(presenter=$presenter)"
}
