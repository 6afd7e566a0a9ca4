/*
 * Supplies the localized more-option label through the card view model.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.CardViewModel

class MoreOptionLabel(val viewModel: CardViewModel): Function0<String> by {viewModel.getString(LibraryCardKey.MORE_OPTION.key)}
