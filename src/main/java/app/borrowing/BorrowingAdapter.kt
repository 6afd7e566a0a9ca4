package app.borrowing

import app.search.adapters.MultiTypeSearchAdapter
import app.ui.adapter.MultiTypeAdapter
import app.ui.delegates.ItemDelegate
import app.ui.recycler.MultiTypeListAdapter

/**
 * Delegates are mapped by their key; if two share a key, mapOf keeps only the later one.
 */
class BorrowingAdapter(listener: Listener?) : MultiTypeSearchAdapter(run {
    val headerDelegate: ItemDelegate = MultiTypeAdapter(HeaderModelDelegate(listener), 1)
    val statusDelegate: ItemDelegate = MultiTypeListAdapter(StatusModelDelegate(listener), 0)
    // Each delegate is registered under its own key
    mapOf(headerDelegate.key to headerDelegate, statusDelegate.key to statusDelegate)
}) {

    interface Listener {

        fun onItemSelected(item: BorrowingItem)

    }

}
