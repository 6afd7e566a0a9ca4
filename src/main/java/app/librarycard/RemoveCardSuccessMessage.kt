/*
 * Supplies the localized remove-card success message from the view model's strings on each call.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class RemoveCardSuccessMessage(val viewModel: LibraryCardViewModel): Function0<String> by {viewModel.localizedStrings.getString(LibraryCardKey.REMOVE_CARD_SUCCESS_MESSAGE.key)}
