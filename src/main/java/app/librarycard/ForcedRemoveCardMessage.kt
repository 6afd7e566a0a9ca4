package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

/**
 * Forced-removal message text, looked up each time it is invoked.
 */
class ForcedRemoveCardMessage(val viewModel: LibraryCardViewModel): Function0<String> by {viewModel.localizedStrings.getString(LibraryCardKey.LIBRARY_CARD_FORCED_REMOVE_CARD.key)}
