/*
 * Joins the localized username caption and the card holder's full name into one label with
 * StringUtils.join.
 */
package app.librarycard

import app.strings.LibraryCardKey
import app.util.StringUtils
import com.selsanex.ui.fragments.librarycard.CardViewModel

class UsernameLabel(val viewModel: CardViewModel): Function0<String> by {
    StringUtils.join(listOf(viewModel.getString(LibraryCardKey.LIBRARY_CARD_USERNAME.key),
            viewModel.libraryCard.fullName))
}
