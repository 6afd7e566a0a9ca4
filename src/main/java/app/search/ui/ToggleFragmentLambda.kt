/*
 * On success, resets the search fragment's save button to unsaved and visible; on failure nothing
 * changes.
 */
package app.search.ui

import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class ToggleFragmentLambda(private val fragment: SearchFragment) : (Boolean) -> Unit{
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.updateSaveButton(isSaved = false, showButton = true)
        }
    }
}
