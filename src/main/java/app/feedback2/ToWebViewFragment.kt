/*
 * Navigation direction to the web view screen, used by the feedback handler for purchase
 * suggestions. Its argument bundle holds the title key, the link flow, optional HTML text, the
 * presenter, an optional title and the avatar flag.
 */
package app.feedback2

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import androidx.navigation.NavDirections
import java.io.Serializable

data class ToWebViewFragment(
  val titleKey: String,
  val link: SettingsNavigationFlow,
  val htmlText: String? = null,
  val presenter: Presenter,
  val title: String? = null,
  val isAvatarVisible: Boolean
) : NavDirections {
  override val actionId: Int = R.id.to_WebViewFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("titleKey", this.titleKey)
    // Link and presenter each go in as Parcelable when possible, else as Serializable; a type that
    // is neither makes the getter throw.
    if (Parcelable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java)) {
      result.putParcelable("link", this.link as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java)) {
      result.putSerializable("link", this.link as Serializable?)
    } else {
      throw UnsupportedOperationException(SettingsNavigationFlow::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Null htmlText and title are still written, so those keys exist with null values.
    result.putString("htmlText", this.htmlText)
    if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putParcelable("presenter", this.presenter as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putSerializable("presenter", this.presenter as Serializable?)
    } else {
      throw UnsupportedOperationException(Presenter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("title", this.title)
    // isAvatarVisible has no default, so every caller must choose it; the feedback handler passes
    // false.
    result.putBoolean("isAvatarVisible", this.isAvatarVisible)
    return result
  }
}
