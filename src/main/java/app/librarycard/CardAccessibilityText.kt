package app.librarycard

import app.strings.LibraryCardKey
import app.barcode.NavigationHelper
import com.selsanex.ui.fragments.librarycard.CardViewModel

class CardAccessibilityText(val viewModel: CardViewModel): Function0<Any> by {
    /**
     * The default card reads as active, any other as inactive.
     */
    val status =  if (viewModel.libraryCard.isDefault)  {
        viewModel.getString(LibraryCardKey.LIBRARY_CARD_ACTIVE_STATE.key)
    }
    else {
        viewModel.getString(LibraryCardKey.LIBRARY_CARD_INACTIVE_STATE.key)
    }
    /**
     * Fills the name, count, position and state placeholders; count comes from offsetY, position
     * from offsetX.
     */
    NavigationHelper.formatString(viewModel, LibraryCardKey.LIBRARY_CARD_STATE_ACCESSIBILITY_TEXT.key,
            mapOf(Pair("name", viewModel.libraryCard.fullName),
                    Pair("count", viewModel.offsetY.toString()),
                    Pair("position", viewModel.offsetX.toString()),
                    Pair("state", status))
    )
}
