/*
 * Describes navigation to the web fragment as a fixed action id plus a Bundle. The Bundle is built
 * from the flow, the title key, the optional values, the presenter and the dismiss flag. A new
 * Bundle is made on every read of arguments, so changes to one read never reach the next. equals
 * and hashCode cover all five fields, so two directions with the same fields count as the same
 * destination.
 */
package app.borrowing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

class ToWebFragmentDirections(
  public val values: Arguments?,
  public val presenter: Presenter,
  public val flow: NavigationFlow,
  public val titleKey: String,
  public val isDismissAvailable: Boolean,
) : NavDirections {
  override public val actionId: Int = R.id.to_web_fragment

  /**
   * The flow is stored under the key "link" and the presenter under "presenter". For each one the
   * Parcelable check comes first, so a type that is both is stored as Parcelable. A type that is
   * neither throws UnsupportedOperationException.
   */
  override public val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
        result.putParcelable("link", this.flow as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
        result.putSerializable("link", this.flow) 
      } else {
        throw UnsupportedOperationException(NavigationFlow::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("titleKey", this.titleKey)
      // values may be null, so it is cast to a nullable Parcelable or Serializable, and a null is
      // stored under the key as is.
      if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
        result.putParcelable("values", this.values as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
        result.putSerializable("values", this.values as Serializable?)
      }
      result.putBoolean("isDismissAvailable", this.isDismissAvailable)
      if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putParcelable("presenter", this.presenter as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
        result.putSerializable("presenter", this.presenter) 
      } else {
        throw UnsupportedOperationException(Presenter::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ToWebFragmentDirections

    if (flow != other.flow) return false
    if (titleKey != other.titleKey) return false
    if (presenter != other.presenter) return false
    if (values != other.values) return false
    if (isDismissAvailable != other.isDismissAvailable) return false

    return true
  }

  /**
   * Combines the fields with a multiplier of 31, in the same order as equals. A null values adds
   * 0, and the flag adds 1 or 0.
   */
  public override fun hashCode(): Int {
    var result = flow.hashCode()
    result = 31 * result + titleKey.hashCode()
    result = 31 * result + presenter.hashCode()
    result = 31 * result + (values?.hashCode() ?: 0)
    result = 31 * result + if (isDismissAvailable) 1 else 0
    return result
  }

  /**
   * The flow is printed as link, the same name as its Bundle key.
   */
  public override fun toString(): String =
      "ToWebFragment(" +
      "link=$flow, " +
      "titleKey=$titleKey, " +
      "presenter=$presenter, " +
      "values=$values, " +
      "isDismissAvailable=$isDismissAvailable" +
      ")"
}
