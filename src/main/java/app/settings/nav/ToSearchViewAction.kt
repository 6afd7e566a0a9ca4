/*
 * Navigation action to the search view destination, carrying an optional search request and title
 * plus the required presenter and origin. Navigation uses actionId and the arguments Bundle, which
 * is built fresh on each access. Each non-String value is stored as Parcelable when its class
 * implements that interface, otherwise as Serializable, and is left out if neither applies.
 */
package app.settings.nav

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToSearchViewAction(
    val request: SearchRequest?,
    val presenter: Presenter,
    val from: NavigatedFrom,
    val title: String?
) : NavDirections {
    override val actionId: Int = R.id.to_search_view

    /**
     * The no-argument form gives a null request and title, the SEARCH presenter and OTHER as the
     * origin.
     */
    constructor() : this(null, Presenter.SEARCH, NavigatedFrom.OTHER, null)
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SearchRequest::class.java)) {
                result.putParcelable("request", this.request as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SearchRequest::class.java)) {
                result.putSerializable("request", this.request as Serializable?)
            }
            // title is written even when null, so the Bundle always contains the title key.
            result.putString("title", this.title)
            if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                result.putParcelable("from", this.from as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                result.putSerializable("from", this.from as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", this.presenter as Serializable?)
            }
            return result
        }

    /**
     * Combines request, title, from and presenter with factor 31 in that order, counting nulls as
     * 0 and leaving actionId out of the hash.
     */
    override fun hashCode(): Int {
        var result = request?.hashCode() ?: 0
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + from.hashCode()
        result = result * 31 + presenter.hashCode()
        return result
    }

    /**
     * Uses the short name ToSearchView instead of the class name, and lists the fields in Bundle
     * order rather than constructor order.
     */
    override fun toString(): String =
        "ToSearchView(request=$request, title=$title, from=$from, presenter=$presenter)"
}
