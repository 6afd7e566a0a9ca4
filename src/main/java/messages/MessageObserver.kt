package messages

import androidx.lifecycle.Observer
import app.ui.helpers.MessageTone
import app.ui.helpers.showNeutralSnackbar
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment

/**
 * Shows a screen's error message, chosen by [kind]: 14 is the saved-searches screen, whose
 * failed removal is told in a critical snackbar. An empty message shows nothing.
 */
class MessageObserver(private val kind: Int, private val owner: Any) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value.isNullOrEmpty()) return
        when (kind) {
            14 -> showNeutralSnackbar((owner as SavedSearchFragment).binding.root, value, MessageTone.CRITICAL)
        }
    }
}
