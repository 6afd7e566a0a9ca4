/*
 * Describes navigation to the home-screen customization screen and passes the presenter, SETTINGS
 * by default, in the argument bundle.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToCustomizeHomeScreenAction(
  val presenter: Presenter = Presenter.SETTINGS
) : NavDirections {
  override val actionId: Int = R.id.to_customizeHomeScreen

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // A new Bundle is built on each read of arguments, and the presenter goes in as Parcelable
      // if its class allows it, otherwise as Serializable.
      if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putParcelable("presenter", this.presenter as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putSerializable("presenter", this.presenter as Serializable)
      }
      return result
    }

  override fun toString(): String = "ToCustomizeHomeScreen(presenter=$presenter)"
}
