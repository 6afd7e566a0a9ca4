/*
 * Describes navigation to the settings webview screen and packs the title key, flow link, optional
 * HTML text, title, presenter and avatar flag into a Bundle. The link and the presenter go through
 * the same Parcelable-then-Serializable check, and either one throws when its class supports
 * neither.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToSettingsWebviewAction(
  val titleKey: String,
  val link: SettingsNavigationFlow,
  val htmlText: String? = null,
  val presenter: Presenter,
  val title: String?,
  val isAvatarVisible: Boolean
) : NavDirections {
  /** The settings rows' form: no help text. */
  constructor(titleKey: String, link: SettingsNavigationFlow, presenter: Presenter, title: String?, isAvatarVisible: Boolean) :
    this(titleKey, link, null, presenter, title, isAvatarVisible)

  override val actionId: Int = R.id.to_settings_webview

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("titleKey", this.titleKey)
      // The link is written before the presenter, so an unsupported SettingsNavigationFlow throws
      // before the presenter is checked.
      if (Parcelable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java)) {
        result.putParcelable("link", this.link as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java)) {
        result.putSerializable("link", this.link as Serializable)
      } else {
        throw UnsupportedOperationException(SettingsNavigationFlow::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // htmlText and title may be null, and putString stores the null, so the destination finds
      // the key present with a null value.
      result.putString("htmlText", this.htmlText)
      result.putString("title", this.title)
      if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putParcelable("presenter", this.presenter as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putSerializable("presenter", this.presenter as Serializable)
      } else {
        throw UnsupportedOperationException(Presenter::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Stored as a primitive boolean, so this key is always present in the bundle.
      result.putBoolean("isAvatarVisible", this.isAvatarVisible)
      return result
    }

  /**
   * Lists every constructor field, including an htmlText that may be null.
   */
  override fun toString(): String =
    "ToSettingsWebview(titleKey=$titleKey, link=$link, htmlText=$htmlText, presenter=$presenter, title=$title, isAvatarVisible=$isAvatarVisible)"
}
