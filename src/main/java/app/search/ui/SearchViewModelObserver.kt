package app.search.ui

import android.view.View
import androidx.lifecycle.Observer
import app.core.ViewState
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/**
 * One observer class for the search screen's tab and results state, told apart by [kind]: 0 the
 * selected search type (catalogue or events), 1 the state of the results.
 */
class SearchViewModelObserver(private val fragment: SearchFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The field's style and hint follow the chosen search type.
            0 -> fragment.updateSearchViewStyle()
            else -> {
                // While a search runs or once it has answered, suggestions and saved searches make
                // way for the results.
                if (value is ViewState.Loading || value is ViewState.Success<*> || value is ViewState.ActionButton) {
                    fragment.hideSuggestions()
                }
                fragment.binding?.contentLayout?.root?.visibility =
                    if (value is ViewState.Empty) View.GONE else View.VISIBLE
            }
        }
    }
}
