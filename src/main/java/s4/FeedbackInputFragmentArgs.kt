/*
 * Rebuilds the feedback input screen's navigation arguments from a Bundle, turning each of three
 * required keys into a typed field. fromBundle reads presenter, then category, then title, and the
 * first key that is absent or holds null stops it with an IllegalArgumentException, so all three
 * must be present and non-null.
 */
package s4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class FeedbackInputFragmentArgs(
    val presenter: Presenter,
    val category: String,
    val title: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackInputFragmentArgs {
            // Uses this class's own loader so a Parcelable or Serializable presenter can be
            // rebuilt from app classes.
            bundle.setClassLoader(FeedbackInputFragmentArgs::class.java.classLoader)
            val presenter = if (bundle.containsKey("presenter")) {
                // Checks the Presenter type itself before reading: with neither interface the
                // value cannot travel in a Bundle, so this fails with
                // UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(Presenter::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Presenter::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${Presenter::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // bundle.get is untyped, and the safe cast turns a stored null into the error
                // below.
                bundle.get("presenter") as Presenter?
                    ?: throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
            }

            val category = if (bundle.containsKey("category")) {
                bundle.getString("category")
                    ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }

            val title = if (bundle.containsKey("title")) {
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            return FeedbackInputFragmentArgs(presenter, category, title)
        }
    }
}
