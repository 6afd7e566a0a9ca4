/*
 * Supplies the localized in-use card label through the card view model.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.CardViewModel

class InUseCardLabel(val viewModel: CardViewModel): Function0<String> by {viewModel.getString(LibraryCardKey.IN_USE_CARD.key)}
