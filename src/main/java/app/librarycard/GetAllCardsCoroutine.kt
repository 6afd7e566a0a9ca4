package app.librarycard

import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

suspend fun getAllCardsCoroutine(viewModel: LibraryCardViewModel): Unit {
    viewModel.liveData.value = viewModel.cardRepository.fetchCards()
    // activeCard becomes null when no card is default or the list is null.
    viewModel.activeCard = viewModel.cardsLiveData.value?.firstOrNull { it.isDefault }
}
