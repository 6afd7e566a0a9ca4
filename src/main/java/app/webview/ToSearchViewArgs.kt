/*
 * Navigation directions to the search view. actionId names the navigation action, and arguments
 * packs presenter, request, title and origin into a Bundle under fixed keys. The no-argument
 * constructor gives the search presenter, no request or title, and the OTHER origin.
 */
package app.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import java.io.Serializable

data class ToSearchView(
    val presenter: Presenter,
    val request: SearchRequest?,
    val title: String?,
    val from: NavigatedFrom,
) : NavDirections {
    /**
     * Builds a new Bundle on each read, and each non-title value goes in as Parcelable if its
     * declared type implements that, else as Serializable, else it is left out.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putParcelable("presenter", presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putSerializable("presenter", presenter as Serializable)
            }
            // The request may be null, and the nullable casts then store null under the key
            // instead of leaving the key out.
            if (Parcelable::class.java.isAssignableFrom(SearchRequest::class.java)) {
                bundle.putParcelable("request", request as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SearchRequest::class.java)) {
                bundle.putSerializable("request", request as Serializable?)
            }
            // The title is stored as a plain string even when it is null.
            bundle.putString("title", title)
            if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                bundle.putParcelable("from", from as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                bundle.putSerializable("from", from as Serializable)
            }
            return bundle
        }

    constructor() : this(
        Presenter.SEARCH, null, null, NavigatedFrom.OTHER
    )

    override val actionId: Int = R.id.to_search_view
}
