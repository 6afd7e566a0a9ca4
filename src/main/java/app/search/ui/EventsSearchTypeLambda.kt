/*
 * Supplies the localized label for the events search type, read through the view model on every
 * call.
 */
package app.search.ui

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class EventsSearchTypeLambda(private val viewModel: SearchViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.getString(SearchStringKey.SEARCH_TYPE_EVENTS.key)
    }
}
