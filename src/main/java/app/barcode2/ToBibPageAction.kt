/*
 * Navigation directions to the bib page, carrying a title key, optional values, a link, a
 * presenter and a dismiss flag. The arguments getter writes each field into a Bundle under a fixed
 * key. Parcelable or Serializable is chosen from the declared type. An unsupported link or
 * presenter type throws while the Bundle is built. equals, hashCode and toString cover all five
 * fields.
 */
package app.barcode2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

class ToBibPageAction(
    val values: Arguments?,
    val presenter: Presenter,
    val link: NavigationFlow,
    val titleKey: String,
    val isDismissAvailable: Boolean
) : NavDirections {
    /**
     * Navigation action that opens the bib page.
     */
    override val actionId: Int = R.id.to_bib_page

    /**
     * Builds a new Bundle on every read, keyed by the names the destination's arguments expect.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("titleKey", this.titleKey)
            // Only for values does a type that is neither Parcelable nor Serializable make the
            // entry be left out, where link and presenter throw; a null values is stored as a null
            // entry.
            if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putParcelable("values", this.values)
            } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putSerializable("values", this.values as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                // The Parcelable branch is tried first, so a type implementing both interfaces is
                // always parcelled.
                result.putParcelable("link", this.link as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                result.putSerializable("link", this.link)
            } else {
                throw UnsupportedOperationException(
                    NavigationFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("isDismissAvailable", this.isDismissAvailable)
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", this.presenter)
            } else {
                throw UnsupportedOperationException(
                    Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    /**
     * Two actions are equal only when all five fields match, including the nullable values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToBibPageAction) return false
        if (titleKey != other.titleKey) return false
        if (link != other.link) return false
        if (presenter != other.presenter) return false
        if (values != other.values) return false
        return isDismissAvailable == other.isDismissAvailable
    }

    override fun hashCode(): Int {
        var result = titleKey.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + presenter.hashCode()
        // Kotlin's hashCode on a nullable value gives 0 for null, so a null values still hashes.
        result = 31 * result + values.hashCode()
        result = 31 * result + (if (isDismissAvailable) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The text starts with "ToBibPage" rather than the class name.
        return "ToBibPage(titleKey=$titleKey, link=$link, presenter=$presenter, values=$values, isDismissAvailable=$isDismissAvailable)"
    }
}
