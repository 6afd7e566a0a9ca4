/*
 * Routes actions from saved-search list items. RUN_SEARCH runs the item at once through
 * SavedSearchFragment.runSavedSearch. OPEN_ACTIONS builds a SavedSearchActionsSheet, passing the
 * item as an argument and two lambdas. The remove lambda opens a confirmation dialog, and its
 * positive button starts removeSavedSearch in the view model's scope.
 */
package savedsearch.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ui.helpers.showInputDialog
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment
import kotlinx.coroutines.launch

class SavedSearchItemActionHandler(private val fragment: SavedSearchFragment) :
    SavedSearchListAdapter.SearchItemActionListener {
    override fun onItemAction(item: SavedSearch, action: SearchItemAction) {
        when (action) {
            SearchItemAction.RUN_SEARCH -> {
                SavedSearchFragment.runSavedSearch(item, fragment)
            }
            SearchItemAction.OPEN_ACTIONS -> {
                val sheet = SavedSearchActionsSheet().apply {
                    // The key must match the "savedSearch" key the sheet reads in onCreateView.
                    arguments = Bundle().apply { putParcelable("savedSearch", item) }
                    onRunSearch = { search -> SavedSearchFragment.runSavedSearch(search, fragment) }
                    // The dialog message is the removeDialogMessage value read when remove is
                    // tapped, not a live binding.
                    onRemovingSavedSearch = { search ->
                        // Ask for confirmation before deleting the saved search
                        showInputDialog(
                            fragment.requireContext(),
                            fragment.viewModel.removeDialogMessage.value,
                            null,
                            positiveCallback = { dialog ->
                                val searchId = search.id
                                val viewModel = fragment.viewModel
                                viewModel.viewModelScope.launch {
                                    // Running in viewModelScope lets the deletion continue after
                                    // the dialog and the sheet close, which happens immediately.
                                    viewModel.removeSavedSearch(searchId)
                                }
                                dialog.dismiss()
                            },
                            negativeCallback = DismissDialogAction
                        )
                    }
                }
                // The sheet's own parentFragmentManager is this same manager, so its "removed"
                // result is delivered to listeners registered here.
                sheet.show(fragment.parentFragmentManager, null)
            }
        }
    }
}
