/*
 * Supplies the localized prefix that is placed before a card's expiry date.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.CardViewModel

class ExpirationDatePrefix(val viewModel: CardViewModel): Function0<String> by {viewModel.getString(LibraryCardKey.CARD_EXPIRATION_DATE_PREFIX.key)}
