/*
 * Describes navigation to the web view destination and builds a fresh argument Bundle each time
 * arguments is read. Each field is stored under a key matching its name. Link and presenter must
 * be Parcelable or Serializable or the getter throws, while values may be null.
 */
package app.syreno

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

data class ToWebView(
  val link: NavigationFlow,
  val titleKey: String,
  val presenter: Presenter,
  val values: Arguments?,
  val isDismissAvailable: Boolean,
) : NavDirections {
  /**
   * Navigation resolves the target destination from this action id, and the bundle keys below must
   * match that destination's argument names.
   */
  override val actionId: Int = R.id.to_webView

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
        result.putParcelable("link", this.link as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
        result.putSerializable("link", this.link as Serializable)
      } else {
        throw UnsupportedOperationException(NavigationFlow::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putString("titleKey", this.titleKey)
      // Values is optional, so it is stored as a possibly null entry; if Arguments were neither
      // Parcelable nor Serializable, nothing would be written and no error would be raised.
      if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
        result.putParcelable("values", this.values as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
        result.putSerializable("values", this.values as Serializable?)
      }

      result.putBoolean("isDismissAvailable", this.isDismissAvailable)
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
}
