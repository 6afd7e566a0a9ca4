/*
 * Reports whether search auto-suggest is on in the stored library information, and treats missing
 * information as off.
 */
package app.search.ui

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class AutoSuggestEnabledLambda(private val viewModel: SearchViewModel) : () -> Boolean {
    override fun invoke(): Boolean {
        val libraryInfo = viewModel.preferencesStore.getLibraryInformation()
        return libraryInfo?.isSearchAutoSuggestionEnabled ?: false
    }
}
