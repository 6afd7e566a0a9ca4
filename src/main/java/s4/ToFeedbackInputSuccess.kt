/*
 * Navigation action to the feedback success screen that carries one presenter argument. Its Bundle
 * stores the presenter under the key presenter, the same key that FeedbackInputFragmentArgs reads
 * back.
 */
package s4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable

data class ToFeedbackInputSuccess(
    private val presenter: Presenter
) : NavDirections {

    override val actionId: Int = R.id.to_feedbackInputSuccess

    // Built anew on every access
    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // Parcelable is tested first, so a Presenter type implementing both interfaces is
                // stored as Parcelable, and one with neither throws on every read of arguments.
                Parcelable::class.java.isAssignableFrom(Presenter::class.java) -> {
                    putParcelable("presenter", presenter as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(Presenter::class.java) -> {
                    putSerializable("presenter", presenter)
                }
                else -> throw UnsupportedOperationException(
                    "${Presenter::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
