/*
 * Supplies the localized remove-card label through the card view model.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.CardViewModel

class RemoveCardLabel(val viewModel: CardViewModel): Function0<String> by{viewModel.getString(LibraryCardKey.REMOVE_CARD.key)}
