/*
 * Loads branches, then updates the selected ones, then filters them, each step suspending in
 * order.
 */
package app.eltevo

import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel

internal suspend fun fetchLocations(viewModel: ElteVoViewModel) {
    viewModel.loadBranches()
    viewModel.updateSelectedBranches()
    viewModel.filterSelectedBranches()
}
