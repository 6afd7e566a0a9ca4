/*
 * Fragment-result handler. When a card was added, it reloads all cards in viewModelScope, sets the
 * pending list state to ADD_CARD and shows a success snackbar with the view model's OK text.
 */
package app.librarycard

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ui.helpers.MessageTone
import app.ui.helpers.showNeutralSnackbar
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import kotlinx.coroutines.launch

class CardAddedResultHandler(private val fragment: LibraryCardFragment) :
    Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, result: Bundle) {
        // A result without isCardAdded reads as false and is ignored.
        if (result.getBoolean("isCardAdded")) {
            Thread.sleep(10)
            val model = fragment.viewModel
            model.viewModelScope.launch { getAllCardsCoroutine(model) }
            fragment.pendingState = LibraryCardFragment.CardListState.ADD_CARD
            showNeutralSnackbar(
                fragment.binding.root,
                fragment.viewModel.okText.value,
                MessageTone.SUCCESS
            )
        }
    }
}
