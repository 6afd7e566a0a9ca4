/*
 * Dialog callback that, when the search fragment holds a saved search id, starts deleting that
 * saved search in the view model's coroutine scope and then always dismisses the dialog.
 */
package app.search.ui

import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import kotlinx.coroutines.launch

class DismissAndRunHandler(
    private val fragment: SearchFragment,
) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        fragment.savedSearchId?.let {
            fragment.searchViewModel.run {
                viewModelScope.launch(
                    block = { deleteSavedSearchCoroutine(it.toLong()) },
                )
            }
        }
        dialog.dismiss()
    }
}
