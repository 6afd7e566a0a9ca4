package app.borrowing

import app.search.adapters.MultiTypeSearchAdapter
import app.ui.adapter.MultiTypeAdapter
import app.ui.recycler.DelegateAdapter
import app.ui.recycler.MultiTypeListAdapter

/**
 * Delegates are mapped by their model class; if two share one, mapOf keeps only the later one.
 */
class BorrowingAdapter(listener: Listener?) : MultiTypeSearchAdapter(run {
    val headerDelegate: DelegateAdapter<out Any> = MultiTypeAdapter(HeaderModelDelegate(listener), 1)
    val statusDelegate: DelegateAdapter<out Any> = MultiTypeListAdapter(StatusModelDelegate(listener), 0)
    // Each delegate is registered under its own key
    mapOf(headerDelegate.modelClass to headerDelegate, statusDelegate.modelClass to statusDelegate)
}) {

    interface Listener {

        fun onItemSelected(item: BorrowingItem)

    }

}
