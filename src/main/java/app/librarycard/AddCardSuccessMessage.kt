/*
 * Supplies the add-card success message, looked up in the localized strings each time it is
 * invoked.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class AddCardSuccessMessage(val viewModel: LibraryCardViewModel): Function0<String> by {viewModel.localizedStrings.getString(LibraryCardKey.ADD_CARD_SUCCESS.key)}
