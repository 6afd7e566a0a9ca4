/*
 * Handles the save-search button. If the fragment already holds a saved search id, it shows an
 * input dialog with the view model's footer text, wired to DismissAndRunHandler and
 * DismissDialogAction2. Otherwise it asks for a name to save the last query under. In landscape
 * this is a full-width dialog built from a binding; in portrait it is a bottom sheet given the
 * query as an argument. Both paths report to the same SearchQueryListener.
 */
package app.search.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.databinding.SearchBinding2
import app.savedsearch.DismissDialogClickAction
import app.savedsearch.SaveSearchClickAction
import app.savedsearch.SaveSearchBottomSheet
import app.ui.helpers.isLandscape
import app.ui.helpers.setOnClickAction
import app.ui.helpers.showInputDialog
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class SaveSearchClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        with(fragment) {
            // savedSearchId is set once a saved search is created, so this branch covers a search
            // that is already saved.
            if (savedSearchId != null) {
                showInputDialog(
                    requireContext(),
                    searchViewModel.footerText.value,
                    null,
                    DismissAndRunHandler(fragment),
                    DismissDialogAction2
                )
            } else {
                val handler = SearchQueryListener(fragment)
                if (requireContext().isLandscape) {
                    val model = searchViewModel
                    val context = requireContext()
                    val query: String = model.lastRequest?.query ?: ""
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Back presses and outside taps do not close it, so it closes only through the
                    // buttons wired below.
                    dialog.setCancelable(false)
                    val binding = SearchBinding2.inflate(LayoutInflater.from(context))
                    // Giving the binding the view model lets the layout read its values.
                    binding.viewModel = model
                    dialog.setContentView(binding.root)
                    // Prefilled with the last query, or empty when there was none.
                    binding.saveSearchEditText.setText(query)
                    val closeButton = binding.closeButton
                    setOnClickAction(
                        closeButton,
                        DismissDialogClickAction(dialog)
                    )
                    val saveSearchButton = binding.saveSearchButton
                    setOnClickAction(
                        saveSearchButton,
                        SaveSearchClickAction(dialog, handler, binding)
                    )
                    dialog.show()
                    // Stretch the dialog to the full screen width
                    val params1 = WindowManager.LayoutParams()
                    val window = dialog.getWindow()
                    // Starts from the window's current attributes so that only width and height
                    // change.
                    params1.copyFrom(window?.getAttributes())
                    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving full width with height
                    // fitted to the content.
                    params1.width = -1
                    params1.height = -2
                    val window1 = dialog.getWindow()
                    if (window1 != null) {
                        window1.setAttributes(params1)
                    }
                } else {
                    val query = searchViewModel.lastRequest?.query
                    val sheet = SaveSearchBottomSheet()
                    val bundle = Bundle()
                    // The query goes to the sheet under the "query" key and may be null here,
                    // unlike the landscape path, which falls back to empty text.
                    bundle.putString("query", query)
                    sheet.arguments = bundle
                    sheet.callback = handler
                    // Shown in the fragment's child fragment manager without a tag.
                    sheet.show(fragment.childFragmentManager, null)
                }
            }
        }
    }
}
