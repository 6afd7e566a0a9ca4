/*
 * Navigation direction to the search view, carrying an optional search request, a title, an origin
 * and a presenter. The argument bundle is rebuilt on each read, and each typed value is stored by
 * whichever of Parcelable or Serializable its class implements at runtime.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToSearchViewAction(
    val request: SearchRequest? = null, val title: String? = null,
    val from: NavigatedFrom = NavigatedFrom.OTHER, val presenter: Presenter = Presenter.SEARCH
) : NavDirections {
    override val actionId: Int get() = destinationId
    /**
     * A fresh Bundle is built on every access, so later reads reflect the current property values.
     */
    override val arguments: Bundle get() = Bundle().apply {
        when {
            // The type check is on the class rather than the value, so a null request still gets
            // its key, with a null value.
            Parcelable::class.java.isAssignableFrom(SearchRequest::class.java) -> putParcelable(
                "request",
                request as Parcelable?
            )

            Serializable::class.java.isAssignableFrom(SearchRequest::class.java) -> putSerializable(
                "request",
                request as Serializable?
            )
        }
        putString("title", title)
        // An enum that does not implement Parcelable falls to the Serializable branch, since every
        // Kotlin enum is Serializable; a class matching neither branch leaves the key out without
        // an error.
        when {
            Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java) -> putParcelable(
                "from",
                from as Parcelable
            )

            Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java) -> putSerializable(
                "from",
                from
            )
        }
        when {
            Parcelable::class.java.isAssignableFrom(Presenter::class.java) -> putParcelable(
                "presenter",
                presenter as Parcelable
            )

            Serializable::class.java.isAssignableFrom(Presenter::class.java) -> putSerializable(
                "presenter",
                presenter
            )
        }
    }

    /**
     * Uses the direction name without the "Action" suffix.
     */
    override fun toString(): String =
        "ToSearchView(request=$request, title=$title, from=$from, presenter=$presenter)"

    private val destinationId = R.id.to_search_view
}
