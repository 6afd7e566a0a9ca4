/*
 * Returns the active-user card label, looked up through the view model's strings and converted to
 * upper case.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.CardViewModel

class CardLabelProvider(private val viewModel: CardViewModel
) : Function0<String> {
    override fun invoke(): String {
        return viewModel.getString(
            LibraryCardKey.ACTIVE_USER_CARD_LABEL.key
        ).uppercase()
    }
}
