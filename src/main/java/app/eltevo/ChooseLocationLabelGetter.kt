/*
 * Returns the choose-location label, looked up again through the view model's string lookup on
 * every invocation.
 */
package app.eltevo

import app.strings.BranchStatusLabel
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel

internal class ChooseLocationLabelGetter(private val viewModel: ElteVoViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.getString(BranchStatusLabel.CHOOSE_LOCATION.key)
    }
}
