/*
 * Describes navigation to the feedback list and needs an explicit presenter, which is stored under
 * the key presenter.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToFeedbackListAction(
  val presenter: Presenter
) : NavDirections {
  override val actionId: Int = R.id.to_feedbackList

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable wins when Presenter implements both interfaces, and if it implements neither,
      // reading arguments throws.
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
  override fun toString(): String = "ToFeedbackList(presenter=$presenter)"
}
