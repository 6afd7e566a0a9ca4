/*
 * Supplies the localized remove-activated-card label through the card view model's string lookup.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.CardViewModel

class RemoveActivatedCardLabel(val viewModel: CardViewModel): Function0<String> by {viewModel.getString(LibraryCardKey.REMOVE_ACTIVATED_CARD.key)}
