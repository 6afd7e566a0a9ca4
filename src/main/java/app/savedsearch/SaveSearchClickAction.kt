/*
 * A save-button click function that dismisses the dialog first and then passes the field's current
 * text, as a String, to the callback; the bottom sheet's own handler calls the callback before
 * dismissing instead.
 */
package app.savedsearch

import android.app.Dialog
import android.view.View
import app.databinding.SearchBinding2

class SaveSearchClickAction(
    private val dialog: Dialog,
    private val callback: SaveCallback,
    private val binding: SearchBinding2
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        callback.onSave(binding.saveSearchEditText.text.toString())
    }
}
