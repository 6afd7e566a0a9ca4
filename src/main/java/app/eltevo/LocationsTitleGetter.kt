package app.eltevo

import app.strings.BranchStatusLabel
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel

internal class LocationsTitleGetter(private val viewModel: ElteVoViewModel) : () -> String {
    override fun invoke(): String {
        // Read from preference storage under the PREFERRED_LOCATIONS key on every call.
        return viewModel.preferenceStorage.getString(BranchStatusLabel.PREFERRED_LOCATIONS.key)
    }
}
