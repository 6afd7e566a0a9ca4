/*
 * Navigation directions to the bib page destination that pack a title key, optional arguments, a
 * navigation flow, a presenter and a dismiss flag into a Bundle. The Bundle is rebuilt on every
 * read of arguments, choosing parcelable or serializable storage from the declared types.
 * Equality, hashing and text form are written out by hand over the same five fields, and they
 * replace what the data class would generate.
 */
package app.search.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

data class ToBibPageAction(
    val values: Arguments?,
    val presenter: Presenter,
    val link: NavigationFlow,
    val titleKey: String,
    val isDismissAvailable: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.to_bib_page

    /**
     * A new Bundle is built on each read, so changes a caller makes to one do not reach later
     * reads.
     */
    override val arguments: Bundle
        get() =
            Bundle().apply {
                putString("titleKey", this@ToBibPageAction.titleKey)
                // These checks test the declared classes, not the runtime objects, so every
                // instance takes the same branch; Parcelable wins when a type is both. If
                // Arguments is neither, the values key is simply left out.
                if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
                    this.putParcelable("values", this@ToBibPageAction.values as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
                    this.putSerializable("values", this@ToBibPageAction.values as Serializable?)
                }
                // Unlike values, link and presenter have no silent fallback: a type that is
                // neither Parcelable nor Serializable throws UnsupportedOperationException on
                // every read of arguments.
                if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                    this.putParcelable("link", this@ToBibPageAction.link as Parcelable)
                } else {
                    if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                        this.putSerializable("link", this@ToBibPageAction.link as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            NavigationFlow::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum.",
                        )
                    }
                }
                this.putBoolean("isDismissAvailable", this@ToBibPageAction.isDismissAvailable)
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                    this.putParcelable("presenter", this@ToBibPageAction.presenter as Parcelable)
                } else {
                    if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                        this.putSerializable("presenter", this@ToBibPageAction.presenter as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            Presenter::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum.",
                        )
                    }
                }
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToBibPageAction) {
            return false
        }
        // All five fields must match, and two null values count as equal.
        return titleKey == other.titleKey &&
            link == other.link &&
            presenter == other.presenter &&
            values == other.values &&
            isDismissAvailable == other.isDismissAvailable
    }

    /**
     * Combines the same fields equals uses with a multiplier of 31, so equal actions hash equally.
     * A null values adds 0, and the flag adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = titleKey.hashCode()
        result = result * 31 + link.hashCode()
        result = result * 31 + presenter.hashCode()
        result = result * 31 + (values?.hashCode() ?: 0)
        result = result * 31 + (if (isDismissAvailable) 1 else 0)
        return result
    }

    override fun toString(): String =
        "ToBibPage(titleKey=$titleKey, link=$link, presenter=$presenter, values=$values, " +
            "isDismissAvailable=$isDismissAvailable)"
}
