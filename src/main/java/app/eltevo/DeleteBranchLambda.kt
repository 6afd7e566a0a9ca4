package app.eltevo

import com.selsanex.core.datamodels.BranchData
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoFragment
import app.dialog.LoadingDialog

internal class DeleteBranchLambda(
    private val fragment: ElteVoFragment,
    private val branch: BranchData
) : (LoadingDialog) -> Unit {
    /**
     * Applies DELETE, through the fragment's view model, to the branch captured at construction.
     */
    override fun invoke(loadingDialog: LoadingDialog) {
        fragment.viewModel.applyAction(PreferredLocationAction.DELETE, branch)
    }
}
