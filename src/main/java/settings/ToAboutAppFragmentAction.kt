/*
 * Describes navigation to the about-app screen, with the presenter (SETTINGS by default) as its
 * only argument.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToAboutAppFragmentAction(
  val presenter: Presenter = Presenter.SETTINGS
) : NavDirections {
  override val actionId: Int = R.id.to_aboutAppFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is on the Presenter class, not on the value, so every call takes the same
      // branch, and Parcelable is preferred when both apply.
      if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putParcelable("presenter", this.presenter as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putSerializable("presenter", this.presenter as Serializable)
      }
      return result
    }

  override fun toString(): String = "ToAboutAppFragment(presenter=$presenter)"
}
