/*
 * Holds the search screen's navigation arguments and rebuilds them from a Bundle. fromBundle reads
 * "presenter", "request", "title" and "from" one by one. A missing key takes the constructor
 * default, and a present key must hold a value of the declared type. presenter and from are
 * non-null, so a key present with a null value throws IllegalArgumentException, while request and
 * title accept null.
 */
package app.search.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import java.io.Serializable

data class SearchFragmentArgs(
    val presenter: Presenter = Presenter.SEARCH,
    val request: SearchRequest? = null,
    val title: String? = null,
    val from: NavigatedFrom = NavigatedFrom.OTHER
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // Setting the class loader first lets get unpack Parcelable or Serializable values of
            // this app's classes.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val presenter: Presenter
            if (bundle.containsKey("presenter")) {
                // The check is on the Presenter class itself, and enum classes pass because they
                // are Serializable. If the class is neither, a present key throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
                    Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    // A non-null value of another type fails this cast with ClassCastException.
                    presenter = bundle.get("presenter") as Presenter?
                        ?: throw IllegalArgumentException(
                            "Argument \"presenter\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Presenter::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                presenter = Presenter.SEARCH
            }
            val request: SearchRequest?
            if (bundle.containsKey("request")) {
                if (Parcelable::class.java.isAssignableFrom(SearchRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(SearchRequest::class.java)) {
                    // Unlike presenter and from, a stored null is accepted and kept as null.
                    request = bundle.get("request") as SearchRequest?
                } else {
                    throw UnsupportedOperationException(SearchRequest::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                request = null
            }
            val title: String?
            if (bundle.containsKey("title")) {
                // Bundle.getString yields null when the stored value is not a String.
                title = bundle.getString("title")
            } else {
                title = null
            }
            val from: NavigatedFrom
            // The same rules as presenter apply, with NavigatedFrom.OTHER when the key is absent.
            if (bundle.containsKey("from")) {
                if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                    from = bundle.get("from") as NavigatedFrom?
                        ?: throw IllegalArgumentException(
                            "Argument \"from\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NavigatedFrom::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                from = NavigatedFrom.OTHER
            }
            // An empty bundle gives Presenter.SEARCH, null, null and NavigatedFrom.OTHER, which
            // equals the no-argument constructor.
            return SearchFragmentArgs(presenter, request, title, from)
        }
    }
}
