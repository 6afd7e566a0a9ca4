package app.search.ui

import android.view.View
import androidx.lifecycle.Observer
import com.selsanex.core.datamodels.Suggestion
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/**
 * One observer class for three of the search screen's text streams, told apart by [kind]: 0 the
 * suggestions for the typed text, 1 the query shown in the field, 2 the field's hint.
 */
class SearchStateObserver(private val fragment: SearchFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val suggestions = value as? List<Suggestion> ?: emptyList()
                fragment.searchSuggestionsAdapter.suggestions = suggestions
                fragment.searchSuggestionsAdapter.notifyDataSetChanged()
                fragment.binding?.suggestions?.root?.visibility = if (suggestions.isEmpty()) View.GONE else View.VISIBLE
            }
            // Shown without submitting, so the text does not start another search.
            1 -> fragment.binding?.inputSearchLayout?.searchView?.setQuery(value as String?, false)
            else -> fragment.updateSearchViewStyle()
        }
    }
}
