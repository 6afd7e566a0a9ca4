/*
 * Adapts a single lambda to Android's TextWatcher. The full current text is passed on each change,
 * and the before and after notifications are ignored.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher

class TextWatcherAdapter(
    val callback: (text: CharSequence) -> Unit
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // nothing
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // s holds the whole text after the change, not only the edited span.
        callback(s)
    }
}
