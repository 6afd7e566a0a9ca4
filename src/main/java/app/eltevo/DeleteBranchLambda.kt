/*
 * Dialog callback that asks the fragment's view model to apply DELETE to the captured branch; the
 * dialog passed in is ignored.
 */
package app.eltevo

import com.selsanex.core.datamodels.BranchData
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoFragment
import com.afollestad.materialdialogs.MaterialDialog

internal class DeleteBranchLambda(
    private val fragment: ElteVoFragment,
    private val branch: BranchData
) : (MaterialDialog) -> Unit {
    override fun invoke(loadingDialog: MaterialDialog) {
        fragment.getViewModel().applyAction(PreferredLocationAction.DELETE, branch)
    }
}
