/*
 * Navigation direction to the web content screen, carrying a required presenter and title key.
 * Unlike the other directions here, it fails loudly when the presenter's class can be neither
 * parcelled nor serialized.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToWebContentAction(val presenter: Presenter, val titleKey: String) :
    NavDirections {
    override val actionId: Int get() = destinationId
    override val arguments: Bundle get() = Bundle().apply {
        // Reading arguments throws UnsupportedOperationException if Presenter is neither
        // Parcelable nor Serializable, rather than silently omitting the key.
        when {
            Parcelable::class.java.isAssignableFrom(Presenter::class.java) -> putParcelable(
                "presenter", presenter as Parcelable
            )

            Serializable::class.java.isAssignableFrom(Presenter::class.java) -> putSerializable(
                "presenter", presenter
            )

            else -> throw UnsupportedOperationException(
                "${Presenter::class.java.name} must implement Parcelable or Serializable" +
                        " or must be an Enum."
            )
        }
        // The title key is always written, regardless of which branch stored the presenter.
        putString("titleKey", titleKey)
    }

    override fun toString(): String = "ToWebContent(presenter=$presenter, titleKey=$titleKey)"

    private val destinationId = R.id.to_webContent
}
