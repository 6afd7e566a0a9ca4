/*
 * Supplies the card-activated success message from the view model's localized strings, read on
 * each call.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class CardActivatedMessage(val viewModel: LibraryCardViewModel): Function0<String> by {viewModel.localizedStrings.getString(LibraryCardKey.CARD_ACTIVATED_SUCCESSFULLY.key)}
