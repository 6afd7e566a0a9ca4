/*
 * Describes the navigation action to the events filter destination, carrying just a presenter.
 * Reading arguments produces a new Bundle with the presenter under the key presenter, stored as
 * Parcelable first and then as Serializable, and throws UnsupportedOperationException if Presenter
 * supports neither. Two instances are equal, hash alike and print alike whenever their presenters
 * match.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable

class ToEventsFilterDirections(
        val presenter: Presenter,
) : NavDirections {
        override val actionId: Int = R.id.to_events_filter

        /**
         * Each read builds the bundle again from the current presenter value.
         */
        override val arguments: Bundle
                get() {
                        val result = Bundle()
                        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                                result.putParcelable("presenter", this.presenter as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                                result.putSerializable("presenter", this.presenter as Serializable)
                        } else {
                                throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        return result
                }

        /**
         * Only the presenter takes part in equality, so instances with equal presenters are
         * interchangeable.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ToEventsFilterDirections) return false

                if (presenter != other.presenter) return false

                return true
        }

        /**
         * Uses the presenter's hash directly, so it stays consistent with equals.
         */
        override fun hashCode(): Int {
                var result = presenter.hashCode()
                return result
        }

        override fun toString(): String {
                return "ToEventsFilter(" +
                        "presenter=$presenter" +
                        ")"
        }
}
