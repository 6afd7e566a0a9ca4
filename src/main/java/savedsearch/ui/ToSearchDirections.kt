/*
 * Navigation directions for the to_search action, packing an optional search request, an optional
 * title, a presenter and the navigation origin into a Bundle. Each typed argument is stored as
 * Parcelable or Serializable, depending on what its class implements, checked at runtime against
 * the class rather than the value.
 */
package savedsearch.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import java.io.Serializable

/**
 * Every field has a default, so ToSearchDirections() navigates with no request or title.
 */
data class ToSearchDirections(
    val request: SearchRequest? = null,
    val title: String? = null,
    val presenter: Presenter = Presenter.SEARCH,
    val from: NavigatedFrom = NavigatedFrom.OTHER
) : NavDirections {

    /**
     * Fixed destination action; only the arguments vary between instances.
     */
    override val actionId: Int = R.id.to_search

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so later changes to it do not affect this
            // object.
            val result = Bundle()
            // A null request is still written under "request"; if SearchRequest were neither
            // Parcelable nor Serializable the key would be left out.
            if (Parcelable::class.java.isAssignableFrom(SearchRequest::class.java)) {
                result.putParcelable("request", this.request as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SearchRequest::class.java)) {
                result.putSerializable("request", this.request as Serializable?)
            }
            // A null title is stored as a null string under "title".
            result.putString("title", this.title)
            // Presenter and NavigatedFrom follow the same rule, with SEARCH and OTHER written when
            // the caller passed nothing.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", this.presenter as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                result.putParcelable("from", this.from as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                result.putSerializable("from", this.from as Serializable?)
            }

            return result
        }
}
