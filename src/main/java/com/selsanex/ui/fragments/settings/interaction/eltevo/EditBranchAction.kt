/*
 * A no-argument callback that stores its branch as the view model's selected branch. It then opens
 * the preferred-location action sheet in edit mode for the preferred-location presenter, on the
 * fragment's child fragment manager.
 */
package com.selsanex.ui.fragments.settings.interaction.eltevo

import com.selsanex.core.datamodels.BranchData
import com.selsanex.helpers.Presenter
import app.eltevo.PreferredLocationAction
import app.eltevo.PreferredLocationActionSheet

class EditBranchAction(
    private val fragment: ElteVoFragment,
    private val data: BranchData
) : () -> Unit {
    override fun invoke() = with(fragment) {
        getViewModel().selectedBranch = data
        PreferredLocationActionSheet
            .ActionSheetFactory
            .newInstance(PreferredLocationAction.EDIT, Presenter.PREFERRED_LOCATION)
            .show(childFragmentManager, null)
    }
}
