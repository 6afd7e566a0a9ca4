/*
 * Navigation direction to the feedback input screen, packing presenter, category and title into
 * the argument bundle under matching keys.
 */
package app.feedback2

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ToFeedbackInput(
  val presenter: Presenter,
  val category: String,
  val title: String
) : NavDirections {
  /**
   * The action id is fixed, while a new bundle is built on every read of arguments.
   */
  override val actionId: Int = R.id.to_feedbackInput

  override val arguments: Bundle get() {
    val result = Bundle()
    // Presenter is stored as Parcelable if it is one, else as Serializable; if it is neither,
    // building the arguments throws.
    if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putParcelable("presenter", this.presenter as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putSerializable("presenter", this.presenter as Serializable?)
    } else {
      throw UnsupportedOperationException(Presenter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("category", this.category)
    result.putString("title", this.title)
    return result
  }
}
