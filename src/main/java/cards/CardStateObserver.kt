package cards

import androidx.lifecycle.Observer
import app.librarycard.ForcedRefreshAction
import app.librarycard.SwitchMode
import app.ui.helpers.MessageTone
import app.ui.helpers.showInputDialog
import app.ui.helpers.showNeutralSnackbar
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel.UiEvent

/**
 * The card screen's observers of its messages (0: a switch error as a snackbar, or as a dialog
 * that offers to remove the card) and of its card removals (1), chosen by [id].
 */
class CardStateObserver(private val fragment: LibraryCardFragment, private val id: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val root = fragment.binding.root
        when (id) {
            0 -> when (val event = value as UiEvent) {
                is UiEvent.Snackbar -> showNeutralSnackbar(root, event.message.description, MessageTone.CRITICAL)
                is UiEvent.Dialog -> showInputDialog(
                    fragment.requireContext(), event.message, null, { ForcedRefreshAction(fragment, event)() }, { }
                )
            }
            else -> {
                val (removed, mode) = value as Pair<Boolean, SwitchMode>
                if (removed) {
                    val message = if (mode == SwitchMode.FORCED) fragment.viewModel.removeText else fragment.viewModel.confirmText
                    showNeutralSnackbar(root, message.value, MessageTone.SUCCESS)
                }
            }
        }
    }
}
