package app.eltevo

import app.strings.BranchStatusLabel
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel

internal class LocationsTitleGetter(private val viewModel: ElteVoViewModel) : () -> String {
    override fun invoke(): String {
        // Read from the in-app strings under the PREFERRED_LOCATIONS key on every call.
        return viewModel.getString(BranchStatusLabel.PREFERRED_LOCATIONS.key)
    }
}
