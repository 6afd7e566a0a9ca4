/*
 * Supplies the localized use-card label through the card view model's lookup.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.CardViewModel

class UseCardLabel(val viewModel: CardViewModel): Function0<String> by {viewModel.getString(LibraryCardKey.USE_CARD.key)}
