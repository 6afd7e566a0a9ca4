/*
 * Builds a new dialog message on every call, saying the preferred location cannot be removed, with
 * all text taken from the view model's string lookup.
 */
package app.eltevo

import app.ratings.ui.DialogMessage
import app.strings.BranchStatusLabel
import app.strings.DialogStringKey
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel

internal class CannotRemoveDialogFactory(private val viewModel: ElteVoViewModel) : () -> `DialogMessage` {
    override fun invoke(): `DialogMessage` {
        // Three strings only (title, body, OK label); the remove-confirmation factory passes a
        // fourth, cancel, label.
        return `DialogMessage`(
            viewModel.getString(BranchStatusLabel.REMOVE_LOCATION.key),
            viewModel.getString(BranchStatusLabel.PREFERRED_LOCATION_CANNOT_REMOVE_CONFIRMATION.key),
            viewModel.getString(DialogStringKey.OKAY.key)
        )
    }
}
