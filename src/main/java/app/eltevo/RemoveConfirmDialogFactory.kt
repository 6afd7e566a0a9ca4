/*
 * Builds the remove-location confirmation message afresh on each call: title, body, confirm label
 * and cancel label, all from the view model's string lookup.
 */
package app.eltevo

import app.ratings.ui.DialogMessage
import app.strings.BranchStatusLabel
import app.strings.CommonStringKey
import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel

internal class RemoveConfirmDialogFactory(private val viewModel: ElteVoViewModel) : () -> `DialogMessage` {
    override fun invoke(): `DialogMessage` {
        return `DialogMessage`(
            viewModel.getString(BranchStatusLabel.REMOVE_LOCATION.key),
            viewModel.getString(BranchStatusLabel.PREFERRED_LOCATION_REMOVE_CONFIRMATION.key),
            viewModel.getString(CommonStringKey.CONFIRM.key),
            viewModel.getString(SettingsStringKey.CANCEL.key)
        )
    }
}
