/*
 * Decides what the soft keyboard does when the search fragment's view gains focus; losing focus
 * does nothing. If the navigation request holds no query, it focuses the search field and asks for
 * the keyboard. Otherwise it hides the keyboard.
 */
package app.search.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ui.helpers.hideKeyboard
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class SearchFocusListener(
    private val fragment: SearchFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean,
    ) {
        with(fragment) {
            if (hasFocus) {
                when (navArgs.request?.query) {
                    null -> {
                        // The inner EditText is found by the AppCompat SearchView text id, so
                        // focus lands on the editable field and not on the SearchView wrapper.
                        this.binding?.inputSearchLayout?.searchView?.findViewById<EditText>(
                            androidx.appcompat.R.id.search_src_text,
                        )?.requestFocus()
                        val imm =
                            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                        imm.showSoftInput(view!!.findFocus()!!, InputMethodManager.SHOW_IMPLICIT)
                    }

                    else -> {
                        requireActivity().hideKeyboard(view!!.findFocus()!!)
                    }
                }
            }
        }
    }
}
