/*
 * Builds the content of the remove-card dialog. The title and message come from the card strings,
 * the confirm button from the common strings and cancel from the settings strings.
 */
package app.librarycard

import app.ratings.ui.DialogMessage
import app.strings.CommonStringKey
import app.strings.LibraryCardKey
import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.librarycard.CardViewModel

class RemoveCardDialog(val viewModel: CardViewModel): Function0<DialogMessage> by {
    DialogMessage(viewModel.getString(LibraryCardKey.REMOVE_CARD_TITLE.key),  viewModel.getString(LibraryCardKey.REMOVE_CARD_MESSAGE.key),
        viewModel.getString(CommonStringKey.CONFIRM.key), viewModel.getString(SettingsStringKey.CANCEL.key))
}
