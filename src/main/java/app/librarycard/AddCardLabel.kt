/*
 * Supplies the add-card label, fetched from the view model's localized strings on every call.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class AddCardLabel(val viewModel: LibraryCardViewModel): Function0<String> by {viewModel.localizedStrings.getString(LibraryCardKey.ADD_CARD.key)}
