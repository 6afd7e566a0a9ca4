package com.selsanex.ui.fragments.settings.interaction.eltevo

import com.selsanex.core.datamodels.BranchData
import com.selsanex.helpers.Presenter
import preferredlocation.ActionSheetMode
import app.eltevo.PreferredLocationActionSheet

/**
 * Stores the branch on the view model before the sheet is created, so it is already set when the
 * sheet opens.
 */
class EditBranchAction(
    private val fragment: ElteVoFragment,
    private val data: BranchData
) : () -> Unit {
    override fun invoke() = with(fragment) {
        viewModel.selectedBranch = data
        PreferredLocationActionSheet
            .ActionSheetFactory
            .newInstance(ActionSheetMode.EDIT, Presenter.PREFERRED_LOCATION)
            .M0(R(), null)
    }
}
