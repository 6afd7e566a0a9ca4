/*
 * Supplies the selected library identifier from shared preference storage, or an empty string when
 * none is stored.
 */
package app.elrifen

import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel

class ViewModelTextSupplier(private val viewModel: ElriFenViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.sharedPreferenceStorage.selectedLibraryIdentifier ?: ""
    }
}
