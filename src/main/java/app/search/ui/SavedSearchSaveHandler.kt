/*
 * A dialog callback that updates a saved search. It passes the pair's Long and request, in that
 * order, to the view model's updateSavedSearch inside a coroutine on the view model scope. The
 * dialog argument is neither read nor dismissed here.
 */
package app.search.ui

import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.launch

class SavedSearchSaveHandler(
    private val fragment: SearchFragment,
    private val savedSearchPair: Pair<Long, SavedSearchRequest>,
) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.searchViewModel.let { viewModel ->
            viewModel.viewModelScope.launch {
                viewModel.updateSavedSearch(
                    savedSearchPair.first,
                    savedSearchPair.second
                )
            }
        }
    }
}
