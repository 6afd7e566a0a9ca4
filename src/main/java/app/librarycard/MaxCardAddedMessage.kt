/*
 * Supplies the localized maximum-cards-added message from the view model's strings on each call.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class MaxCardAddedMessage(val viewModel: LibraryCardViewModel): Function0<String> by {viewModel.localizedStrings.getString(LibraryCardKey.MAX_CARD_ADDED.key)}
