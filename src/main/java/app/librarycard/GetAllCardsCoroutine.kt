/*
 * Reloads the cards from the repository, then sets the active card to the first default one, or to
 * null if there is none.
 */
package app.librarycard

import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

suspend fun getAllCardsCoroutine(viewModel: LibraryCardViewModel): Unit {
    viewModel.cards.value = viewModel.cardRepository.getAllCardsCoroutine()
    viewModel.activeCard = viewModel.cards.value?.firstOrNull { it.isDefault }
}
