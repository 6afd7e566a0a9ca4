package adapters

import androidx.appcompat.widget.SearchView

/**
 * The search field's events as the search screen handles them: a name chosen for saving the
 * search, each edit of the text, and a submitted query. The field's own listener calls reach them
 * through the defaults below.
 */
interface SearchQueryCallbacks : SearchView.OnQueryTextListener {
    fun onQueryStarted(query: String?)

    fun onQueryEdited(query: String?)

    fun onQueryChangedInSearch(query: String?)

    override fun onQueryTextChange(newText: String?): Boolean {
        onQueryEdited(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        onQueryChangedInSearch(query)
        return false
    }
}
